/*
 * Holds Slides.yml, which Tutorial reads slide by slide: setup must be called before any other
 * method, since file and Slides stay null until then, and saveData writes the shared object to
 * disk but only logs a failed write.
 */
package com.JalviNo.Tutorial.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class SlidesFile {

	static FileConfiguration Slides;
	static File file;

	//Loads Slides.yml from the data folder, which saveData creates
	public static void setup(Plugin p){
		file = new File(p.getDataFolder(), "Slides.yml");
		Slides = YamlConfiguration.loadConfiguration(file);
	}

	public static FileConfiguration getData(){
		return Slides;
	}

	public static void saveData(){
		try {
			Slides.save(file);
		} catch (IOException e) {
			Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not save Slides.yml!");
		}
	}

	public static void reloadData(){
		Slides = YamlConfiguration.loadConfiguration(file);
	}
}
