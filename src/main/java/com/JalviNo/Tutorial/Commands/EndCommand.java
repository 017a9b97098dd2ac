/*
 * Ends tutorials: End ends the tutorial of the player named in args[1], or the sender's own, once
 * that player is online and in Main.InTutorial, and AllEnd ends every running tutorial. Both leave
 * the work to Tutorial and only send the chat replies.
 */
package com.JalviNo.Tutorial.Commands;

import com.JalviNo.Tutorial.Main;
import com.JalviNo.Tutorial.Tutorial.Tutorial;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class EndCommand {

	//End one's own tutorial or another player's
	public static void End(Player p, String[] args) {
		Player target = args.length > 1 ? Bukkit.getPlayer(args[1]) : p;
		if (target == null) {
			// target is null only when a name was given, so args[1] exists here.
			p.sendMessage(Main.prefix + "§4" + args[1] + " §cis not online");
		} else if (!Main.InTutorial.contains(target)) {
			p.sendMessage(Main.prefix + "§4" + target.getName() + " §cis not in the tutorial");
		} else {
			Tutorial.EndTutorial(target);
			target.sendMessage(Main.prefix + "Your tutorial has ended");
			if (target != p) {
				p.sendMessage(Main.prefix + "You ended§e " + target.getName() + "'s §7tutorial");
			}
		}
	}

	//End every tutorial
	public static void AllEnd(Player p, String[] args) {
		if (Main.InTutorial.isEmpty()) {
			p.sendMessage(Main.prefix + "§cNobody is in the tutorial");
		} else {
			// Players are told before EndAllTutorials runs, because that call empties
			// Main.InTutorial.
			for (Player pl : Main.InTutorial) {
				pl.sendMessage(Main.prefix + "Your tutorial has ended");
			}
			Tutorial.EndAllTutorials();
			p.sendMessage(Main.prefix + "You ended all tutorials");
		}
	}
}
