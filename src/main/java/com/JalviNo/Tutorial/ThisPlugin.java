package com.JalviNo.Tutorial;

import org.bukkit.plugin.Plugin;

public class ThisPlugin {

	//Set when the plugin is enabled
	static Plugin plugin;

	//The running plugin
	public static Plugin getPlugin() {
		return plugin;
	}
}
