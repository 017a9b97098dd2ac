package com.JalviNo.Tutorial.Tutorial;

import com.JalviNo.Tutorial.Commands.RulesCommand;
import com.JalviNo.Tutorial.Files.EndCommandsFile;
import com.JalviNo.Tutorial.Files.EndLocationFile;
import com.JalviNo.Tutorial.Files.SlidesFile;
import com.JalviNo.Tutorial.Main;
import com.JalviNo.Tutorial.ThisPlugin;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Slides live in SlidesFile as Slides.1, Slides.2, ... each with a Location and a raw Message.
 */
public class Tutorial {

	//Waiting to accept the rules
	public static ArrayList<Player> needsToAccept = new ArrayList<Player>();

	//Slide each player is on
	static HashMap<Player, Integer> slides = new HashMap<Player, Integer>();

	//Pending next slide task
	static HashMap<Player, Integer> tasks = new HashMap<Player, Integer>();

	//Number of the last slide, 0 with none
	static int lastSlide() {
		int slide = 0;
		while (SlidesFile.getData().contains("Slides." + (slide + 1))) {
			slide++;
		}
		return slide;
	}

	//Add a slide after the last one
	public static void addSlide(Location loc, String message, Player p) {
		int slide = lastSlide() + 1;
		setSlide("" + slide, loc, message);
		p.sendMessage(Main.prefix + "Slide§e " + slide + " §7added");
	}

	//Remove the last slide
	public static void removeLastSlide(Player p) {
		int slide = lastSlide();
		if (slide > 0) {
			SlidesFile.getData().set("Slides." + slide, null);
			SlidesFile.saveData();
			p.sendMessage(Main.prefix + "Slide§e " + slide + " §7removed");
		} else {
			p.sendMessage(Main.prefix + "§cThere are no slides");
		}
	}

	//Set a slide's place and message
	public static void setSlide(String slide, Location loc, String message) {
		SlidesFile.getData().set("Slides." + slide + ".Location", loc);
		SlidesFile.getData().set("Slides." + slide + ".Message", message);
		SlidesFile.saveData();
	}

	//Cancel the pending slide and the wait for the rules
	static void cancel(Player p) {
		if (tasks.containsKey(p)) {
			Bukkit.getScheduler().cancelTask(tasks.remove(p));
		}
		needsToAccept.remove(p);
	}

	//Start at slide 1
	public static void StartTutorial(Player p) {
		Main.InTutorial.add(p);
		slides.put(p, 0);
		TpToNextSlide(p);
	}

	//Next slide, then the rules, then the end
	public static void TpToNextSlide(Player p) {
		int slide = slides.get(p) + 1;
		String path = "Slides." + slide;
		if (SlidesFile.getData().contains(path)) {
			slides.put(p, slide);
			p.teleport(SlidesFile.getData().getLocation(path + ".Location"));
			p.sendMessage(Main.prefix + SlidesFile.getData().getString(path + ".Message").replace('&', '§'));
			long ticks = 20L * ThisPlugin.getPlugin().getConfig().getInt("SlideSeconds");
			tasks.put(p, Bukkit.getScheduler().scheduleSyncDelayedTask(ThisPlugin.getPlugin(), () -> TpToNextSlide(p), ticks));
		} else if (Rules.rulesExist && !RulesCommand.acceptedRules.contains(p)) {
			needsToAccept.add(p);
			p.sendMessage(Main.prefix + "Read the rules with§e /tut rules [page]");
			p.sendMessage(Main.prefix + "Then accept them with§e /tut rules accept");
		} else {
			p.sendMessage(Main.prefix + "§aYou finished the tutorial");
			EndTutorial(p);
		}
	}

	//Send to the end location and run the end commands
	public static void EndTutorial(Player p) {
		cancel(p);
		Main.InTutorial.remove(p);
		if (EndLocationFile.getData().contains("EndLocation")) {
			p.teleport(EndLocationFile.getData().getLocation("EndLocation"));
		}
		for (String command : EndCommandsFile.getData().getStringList("Commands")) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", p.getName()));
		}
	}

	//End every tutorial
	public static void EndAllTutorials() {
		for (Player p : new ArrayList<Player>(Main.InTutorial)) {
			EndTutorial(p);
		}
	}
}
