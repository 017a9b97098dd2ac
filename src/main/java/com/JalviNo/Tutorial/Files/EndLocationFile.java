/*
 * Keeps EndLocation.yml in one static configuration shared by all callers: setup must run first to
 * fix the file and load it, getData hands out that object for changes, saveData writes it back,
 * and reloadData swaps in the file's current contents, dropping unsaved changes.
 */
package com.JalviNo.Tutorial.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class EndLocationFile {

	static FileConfiguration EndLocation;
	static File file;

	//Loads EndLocation.yml from the data folder, which saveData creates
	public static void setup(Plugin p){
		file = new File(p.getDataFolder(), "EndLocation.yml");
		EndLocation = YamlConfiguration.loadConfiguration(file);
	}

	public static FileConfiguration getData(){
		return EndLocation;
	}

	public static void saveData(){
		try {
			EndLocation.save(file);
		} catch (IOException e) {
			Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not save EndLocation.yml!");
		}
	}

	public static void reloadData(){
		EndLocation = YamlConfiguration.loadConfiguration(file);
	}
}
