/*
 * Starts a tutorial for the sender or for a named online player. It refuses when that player is
 * dead or already in Main.InTutorial. start picks the path by argument count: a lone subcommand
 * word means the sender, and a second argument names the target. Naming yourself goes through the
 * same checks as starting for yourself.
 */
package com.JalviNo.Tutorial.Commands;

import com.JalviNo.Tutorial.Main;
import com.JalviNo.Tutorial.Tutorial.Tutorial;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class StartCommand {
	
	//Sender start command
	private static void StartSender(String[] args, Player p) {
		// This repeats the length check that start already makes, so the method only acts when
		// there is no target name.
		if (args.length == 1) {
			if (!p.isDead()) {
				if (!Main.InTutorial.contains(p)) {
					Tutorial.StartTutorial(p);
					p.sendMessage(Main.prefix + "You started a tutorial for yourself!");
				} else {
					p.sendMessage(Main.prefix + "§cYou are already in the tutorial");
				}
			} else {
				p.sendMessage(Main.prefix + "§cYou are dead");
			}
		}
	}

	//Start tutorial for somebody else
	private static void StartTarget(String[] args, Player p) {
		// Only args[1] is read as the target name; any later arguments are ignored.
		if (args.length > 1) {
			String targetName = args[1];

			//Check if this player exists
			if (Bukkit.getPlayer(targetName) != null) {
				Player target = Bukkit.getPlayer(targetName);

				//Target is another player
				if (p != target) {
					
					//Target must be alive
					if (!target.isDead()) {
						
						//Check if they're already in
						if (!Main.InTutorial.contains(target)) {
							Tutorial.StartTutorial(target);
							target.sendMessage(Main.prefix + "§e" + p.getName() + " §7put you into the tutorial");
							// The sender's confirmation uses the name as typed, not the target's
							// own name.
							p.sendMessage(Main.prefix + "You put§e " + targetName + " §7into the tutorial");
						} else {
							p.sendMessage(Main.prefix + "§4" + targetName + " §cis already in the tutorial");
						}
					} else {
						p.sendMessage(Main.prefix + "§4" + targetName + " §cis dead");
					}
				} else {
					if (!p.isDead()) {
						if (!Main.InTutorial.contains(p)) {
							Tutorial.StartTutorial(p);
							p.sendMessage(Main.prefix + "You started a tutorial for yourself");
						} else {
							p.sendMessage(Main.prefix + "§cYou are already in the tutorial");
						}
					} else {
						p.sendMessage(Main.prefix + "§cYou are dead");
					}
				}
			} else {
				p.sendMessage(Main.prefix + "§4 " + targetName + " §cis not online");
			}
		}
	}
	
	//Start a new tutorial
	public static void start(Player p, String[] args) {
		
		//For Only the sender
		if (args.length == 1) {
			StartSender(args, p);
		} else if (args.length > 1) {
			StartTarget(args, p);
		}
	}
}
