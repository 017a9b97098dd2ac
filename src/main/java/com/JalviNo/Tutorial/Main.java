package com.JalviNo.Tutorial;

import com.JalviNo.Tutorial.Commands.MainCommand;
import com.JalviNo.Tutorial.Files.EndCommandsFile;
import com.JalviNo.Tutorial.Files.EndLocationFile;
import com.JalviNo.Tutorial.Files.SlidesFile;
import com.JalviNo.Tutorial.Tutorial.Rules;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	//Message prefix, back to grey after a highlight
	public static String prefix = "§b[§6Tutorial§b] §7";

	//Players in a tutorial
	public static ArrayList<Player> InTutorial = new ArrayList<Player>();

	@Override
	public void onEnable() {
		ThisPlugin.plugin = this;

		//Config and data files
		saveDefaultConfig();
		EndCommandsFile.setup(this);
		SlidesFile.setup(this);
		EndLocationFile.setup(this);
		Rules.loadRules();

		//Tutorial command
		getCommand("tutorial").setExecutor(new MainCommand());
	}
}
