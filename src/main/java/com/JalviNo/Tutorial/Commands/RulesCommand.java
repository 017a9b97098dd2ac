package com.JalviNo.Tutorial.Commands;

import com.JalviNo.Tutorial.Main;
import com.JalviNo.Tutorial.Tutorial.Rules;
import com.JalviNo.Tutorial.Tutorial.Tutorial;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.entity.Player;

public class RulesCommand {

	//Seen these pages
	public static HashMap<Player, ArrayList<Integer>> pagesSaw = new HashMap<Player, ArrayList<Integer>>();

	//Saw all pages
	public static ArrayList<Player> sawAll = new ArrayList<Player>();

	//Accepted rules
	public static ArrayList<Player> acceptedRules = new ArrayList<Player>();

	//Read rules
	public static void readRules(Player p, String[] args) {

		//Get pages already seen
		if (pagesSaw.get(p) == null) {
			// The list is created before the rules check, so even a "no rules" reply leaves an
			// empty entry.
			pagesSaw.put(p, new ArrayList<Integer>());
		}

		//Default page
		int page = 1;

		//Check for rules
		if (!Rules.rulesExist) {
			p.sendMessage(Main.prefix + "There are no rules set up");
			return;
		}

		//Check for manually specified pages
		if (args.length >= 2) {

			//Parse the page number
			try {

				//Get whatever number they enter
				page = Integer.parseInt(args[1]);

				//Base it to the first page
				if (page <= 0) {
					// Zero or negative numbers fall back to page 1, while non-numeric input is
					// rejected.
					page = 1;
				}
			} catch (Exception e) {
				p.sendMessage(Main.prefix + "§4" + args[1] + " §cis not a valid page number");
				return;
			}
		}

		//The page may not exist
		if (page > Rules.rulesPages.length) {
			p.sendMessage(Main.prefix + "§cThere are only§4 " + Rules.rulesPages.length + " §cpages");
			return;
		}

		//Send the formatted rules
		for (String send : Rules.getRulesOutput(page)) {

			//Stop at the end of the output
			if (send == null) {
				// The output may be padded with nulls after its last line, and the first null ends
				// sending.
				break;
			}

			//Send the message
			p.sendMessage(send);
		}

		//Add a page
		if (!pagesSaw.get(p).contains(page)) {
			// Keeps the list free of duplicates, so its size counts distinct pages.
			pagesSaw.get(p).add(page);
		}

		//All pages read
		if (pagesSaw.get(p).size() >= Rules.rulesPages.length) {
			sawAll.add(p);
		}
	}

	//Accepted the rules
	public static void acceptRules(Player p) {

		//Saw all rules
		if (sawAll.contains(p)) {

			//Mark as accepted
			if (!acceptedRules.contains(p)) {
				acceptedRules.add(p);
			}

			//Say they accepted the rules
			p.sendMessage(Main.prefix + "You accepted the rules");

			//Tp the player
			if (Main.InTutorial.contains(p) && Tutorial.needsToAccept.contains(p)) {
				// Advances only a player in a tutorial who is waiting on acceptance. Accepting
				// outside a tutorial just records it.
				Tutorial.TpToNextSlide(p);
			}
		} else {
			p.sendMessage(Main.prefix + "§cYou haven't seen all the rules yet. Do §4/tut rules [page]");
		}
	}

	//Main rules command
	public static void mainRulesCommand(Player p, String[] args) {

		//Check if they accepted
		if (args.length > 1 && args[1].equalsIgnoreCase("accept")) {
			acceptRules(p);
		} else {
			readRules(p, args);
		}
	}
}
