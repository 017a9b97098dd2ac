/*
 * Stores the sender's current location under the EndLocation key and writes EndLocation.yml at
 * once, so the next Tutorial.EndTutorial teleports finished players there.
 */
package com.JalviNo.Tutorial.Commands;

import com.JalviNo.Tutorial.Files.EndLocationFile;
import com.JalviNo.Tutorial.Main;

import org.bukkit.entity.Player;

public class EndLocationCommand {

	//Save the sender's place as the end location
	public static void setEndLocation(Player p, String[] args) {
		EndLocationFile.getData().set("EndLocation", p.getLocation());
		EndLocationFile.saveData();
		p.sendMessage(Main.prefix + "End location set to where you stand");
	}
}
