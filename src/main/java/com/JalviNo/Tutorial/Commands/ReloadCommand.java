package com.JalviNo.Tutorial.Commands;

import com.JalviNo.Tutorial.Files.EndCommandsFile;
import com.JalviNo.Tutorial.Files.EndLocationFile;
import com.JalviNo.Tutorial.Files.SlidesFile;
import com.JalviNo.Tutorial.Main;
import com.JalviNo.Tutorial.ThisPlugin;
import com.JalviNo.Tutorial.Tutorial.Tutorial;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Static helper called from MainCommand after the permission check.
 */
public class ReloadCommand {

	//Reload the plugin
	public static void reload(Player p) {

		//End all tutorials
		if (!Main.InTutorial.isEmpty()) {

			//For all players in tutorial
			for (int i = 0; i < Main.InTutorial.size(); i++) {

				//Message the player
				Player pl = Main.InTutorial.get(i);
				// Players are told before EndAllTutorials runs, while InTutorial still holds them.
				pl.sendMessage(Main.prefix + "Your tutorial has ended because of a plugin reload");
			}

			//End all tutorials
			Tutorial.EndAllTutorials();
		}

		//Reload data
		EndLocationFile.reloadData();
		// Data files and config are reloaded before the disable/enable cycle below.
		SlidesFile.reloadData();
		EndCommandsFile.reloadData();

		//Reload config and the plugin
		ThisPlugin.getPlugin().reloadConfig();
		Bukkit.getPluginManager().disablePlugin(ThisPlugin.getPlugin());
		Bukkit.getPluginManager().enablePlugin(ThisPlugin.getPlugin());

		//All reloaded
		p.sendMessage(Main.prefix + "§aTutorial plugin reloaded");
	}

}
