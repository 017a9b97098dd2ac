package com.JalviNo.Tutorial.Tutorial;

import com.JalviNo.Tutorial.ThisPlugin;

import java.util.ArrayList;

import org.bukkit.ChatColor;

public class Rules {
	
	// If rules exists
	public static boolean rulesExist = false;
	// List of rules
	public static ArrayList<String> rules = new ArrayList<String>();
	// Rules page 2D array
	public static String[][] rulesPages;

	// Loads rules into rules page 2D array
	public static void loadRules() {
		// Fetches data from config file
		rules = (ArrayList<String>) ThisPlugin.getPlugin().getConfig().getStringList("Rules");
		// rulesExist is true only while the rules list isn't empty
		rulesExist = !rules.isEmpty();
		// If rules exist then make the raw rules list and make it into a 2D array; four rows per page
		if (rulesExist) {
			// One page for every four rules, the last one may be part full
			rulesPages = new String[(rules.size() + 3) / 4][4];
			int index = 0;
			for (String[] page: rulesPages) {
				for (int i = 0; i < page.length; i++) {
					try {
						// Increments through rules and puts them into page array one row at a time
						page[i] = rules.get(index);
						index++;
						// If catches exception, index is larger than rules array size, meaning there are no more rules left to load
					} catch (Exception e) {
						return;
					}
				}
			}
			// No rules exist, so there's no point continuing with method
		} else {
			return;
		}
	}

	// Returns rules
	public static ArrayList<String> getRules(){
		return rules;
	}

	// Turns rules into array
	public static String[] getRulesArray(){
		return rules.toArray(new String[0]);
	}

	// Turns rules into formatted output for player
	public static String[] getRulesOutput(int page){
		String[] output = new String[6];
		output[0] = ChatColor.GRAY + "\u2551 " + ChatColor.AQUA + "\u00AB\u00AB\u00AB " + ChatColor.GOLD + "Rules [" + ChatColor.YELLOW + page + ChatColor.GRAY + " / " + ChatColor.YELLOW + rulesPages.length + ChatColor.GOLD + "] " + ChatColor.AQUA + "\u00BB\u00BB\u00BB";
		// Increments through lines and adds into output string
		page = page - 1;
		for (int i = 1; i < 5; i++) {
			if (rulesPages[page][i - 1] != null) {
				// '&' is replaced with the colour character so rules in the config can carry
				// colour codes.
				output[i] = ChatColor.GRAY + "\u2551 " + ChatColor.AQUA + " - " + ChatColor.YELLOW + rulesPages[page][i - 1].replace('&', ChatColor.COLOR_CHAR);
				// Is a blank line and should show nothing
			} else {
				output[i] = ChatColor.GRAY + "\u2551";
			}
		}
		output[5] = ChatColor.GRAY + "\u255A\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550";

		return output;
	}
}
