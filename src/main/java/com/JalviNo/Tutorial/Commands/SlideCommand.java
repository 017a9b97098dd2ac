/*
 * Sends the slide subcommand's action word to the set, add or removelast handler, and prints a
 * usage list when no action is given. Add and set join the remaining arguments into a single
 * message and pass it, together with the player's current location, to Tutorial. Set also requires
 * the slide key to already exist under "Slides." in the slides data.
 */
package com.JalviNo.Tutorial.Commands;

import com.JalviNo.Tutorial.Files.SlidesFile;
import com.JalviNo.Tutorial.Main;
import com.JalviNo.Tutorial.Tutorial.Tutorial;

import org.bukkit.entity.Player;

public class SlideCommand {

	//Slide command base
	public static void Base(String[] args, Player p) {
		// args[0] is "slide", so a length of two or more means an action word is present at
		// args[1].
		if (args.length >= 2) {
			if (args[1].equalsIgnoreCase("set")) {
				SetSlide(args, p);
			} else if (args[1].equalsIgnoreCase("add")) {
				AddSlide(args, p);
			} else if (args[1].equalsIgnoreCase("removelast")) {
				RemoveLastSlide(p);
			} else {
				char c = 34;
				p.sendMessage("§rUnknown command. Type " + c + "/help" + c + " for help.");
			}
		} else {
			p.sendMessage("§cPlease choose one of the following:");
			p.sendMessage("§6 - §b/tut slide set <slide #> <message>");
			p.sendMessage("§6 - §b/tut slide add <message>");
			p.sendMessage("§6 - §b/tut slide removelast");
		}
	}
	
	//Add slide command
	public static void AddSlide(String[] args, Player p) {
		
		//Make sure they put a slide message
		if (args.length > 2) {
			// The words from index 2 onward are joined with single spaces, so "slide add Hello
			// world" gives "Hello world". The isFirst flag keeps a space off the front.
			String message = "";
			boolean isFirst = true;
			for (int num = 2; num <= args.length-1; num++) {
				if (isFirst) {
					message = message + args[num];
					isFirst = false;
				} else {
					message = message + " " + args[num];
				}
			}
			
			//Add the slide
			Tutorial.addSlide(p.getLocation(), message, p);
		} else {
			p.sendMessage(Main.prefix + "§cYou must include a slide message");
		}
	}
	
	//Remove last slide
	public static void RemoveLastSlide(Player p) {
		Tutorial.removeLastSlide(p);
	}
	
	//Set slide command
	public static void SetSlide(String[] args, Player p) {
		if (args.length > 2) {
			// A length of at least 4 means there is a slide key and at least one message word, as
			// in "slide set 2 Hi".
			if (args.length > 3) {
				// The lowercased key is used both for the existence check and for setSlide, while
				// the confirmation echoes args[2] as typed.
				String Slide = args[2].toLowerCase();
				if (SlidesFile.getData().contains("Slides." + Slide)) {
					String message = "";
					boolean isFirst = true;
					for (int num = 3; num <= args.length-1; num++) {
						if (isFirst) {
							message = message + args[num];
							isFirst = false;
						} else {
							message = message + " " + args[num];
						}
					}
					
					Tutorial.setSlide(Slide, p.getLocation(), message);
					
					// Only this echo swaps & for §. The message given to setSlide keeps its &
					// characters.
					p.sendMessage(Main.prefix + "Slide§e " + args[2] + " §7set with the message "
							+ message.replace('&', '§'));
				} else {
					p.sendMessage(Main.prefix + "§cYou must specify a valid slide number");
				}
			} else {
				p.sendMessage(Main.prefix + "§cYou must include a slide message");
			}
		} else {
			p.sendMessage(Main.prefix + "§cPlease specify a slide number");
		}
	}
}
