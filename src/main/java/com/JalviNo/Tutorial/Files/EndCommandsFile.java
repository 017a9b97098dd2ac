/*
 * Keeps one YAML configuration, EndCommands.yml in the plugin's data folder, in static state;
 * setup must run first, since getData, saveData and reloadData all use the file and configuration
 * it sets.
 */
package com.JalviNo.Tutorial.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class EndCommandsFile {
	private EndCommandsFile(){}
	static EndCommandsFile instance = new EndCommandsFile();
	static Plugin p;
	
	static FileConfiguration EndCommands;
	static File ecfile;
	
	public static EndCommandsFile getInstance(){
		return instance;
	}
	
	/**
	 * Creates the data folder and an empty file when either is absent; a failed create is only
	 * logged, and loading still goes ahead.
	 */
	public static void setup(Plugin p){
		if(!p.getDataFolder().exists()){
			p.getDataFolder().mkdir();
		}
		ecfile = new File(p.getDataFolder(), "EndCommands.yml");
		
		if(!ecfile.exists()){
			try {
				ecfile.createNewFile();
			} catch (IOException e) {
				Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not create EndCommands.yml!");
			}
		}
		EndCommands = YamlConfiguration.loadConfiguration(ecfile);
	}
	
	public static FileConfiguration getData(){
		return EndCommands;
	}
	
	/**
	 * Writes the in-memory configuration back to the file; a write failure is logged, not thrown.
	 */
	public static void saveData(){
		try {
			EndCommands.save(ecfile);
		} catch (IOException e) {
			Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not save EndCommands.yml!");
		}
	}
	
	/**
	 * Discards unsaved in-memory changes by reading the file again.
	 */
	public static void reloadData(){
		EndCommands = YamlConfiguration.loadConfiguration(ecfile);
	}
	
	public static PluginDescriptionFile getDesc(){
		return p.getDescription();
	}
}
