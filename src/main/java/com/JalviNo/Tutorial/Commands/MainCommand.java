/*
 * Routes the tutorial command to a handler chosen by its first argument, matched
 * case-insensitively against a name and its short aliases. Only players get through; other senders
 * get an error. Most subcommands need either their own permission or the admin permission, and a
 * denied player gets the shared no-permission message. Help and rules need no permission. Handlers
 * get the whole argument array, with the subcommand word still at index 0, so they read their own
 * options from index 1.
 */
package com.JalviNo.Tutorial.Commands;

import com.JalviNo.Tutorial.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCommand implements CommandExecutor {

	//No Permission Message
	private String NPM = Main.prefix + "§cYou don't have permission to execute this command!";
	
	/**
	 * Returns true on every path, so the server never falls back to printing the command's usage
	 * text; all feedback comes from the messages sent here or in the handlers.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		//Get player data
		if (sender instanceof Player) {
			Player p = (Player) sender;
			
			// With no arguments only a banner and a pointer to the help subcommand are shown.
			if (args.length == 0) {
				p.sendMessage("§b»»» §6Tutorial §b«««");
				p.sendMessage("§ePlugin created by §cExampleDev");
				p.sendMessage("§eType §3/tutorial help §eto view the tutorial commands");
			} else if (args[0].equalsIgnoreCase("slide") || args[0].equalsIgnoreCase("sl")) {//Slide Command
				// Either permission is enough, so Tutorial.Admin grants every guarded subcommand.
				if (p.hasPermission("Tutorial.Slide") || p.hasPermission("Tutorial.Admin")) {
					SlideCommand.Base(args, p);
				} else {
					p.sendMessage(NPM);
				}
			} else if (args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("?")) {//Help Command
				// Help has no permission check, so any player can list the commands.
				HelpCommand.Help(args, p);
			} else if (args[0].equalsIgnoreCase("start") || args[0].equalsIgnoreCase("s")) {//Start command
				if (p.hasPermission("Tutorial.Start") || p.hasPermission("Tutorial.Admin")) {
					StartCommand.start(p, args);
				} else {
					p.sendMessage(NPM);
				}
			} else if (args[0].equalsIgnoreCase("end") || args[0].equalsIgnoreCase("e")) {//End Command
				if (p.hasPermission("Tutorial.End") || p.hasPermission("Tutorial.Admin")) {
					EndCommand.End(p, args);
				} else {
					p.sendMessage(NPM);
				}
			} else if (args[0].equalsIgnoreCase("endall") || args[0].equalsIgnoreCase("ea")) {//End All Command
				if (p.hasPermission("Tutorial.Endall") || p.hasPermission("Tutorial.Admin")) {
					EndCommand.AllEnd(p, args);
				} else {
					p.sendMessage(NPM);
				}
			} else if (args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("r")) {//Reload Command
				if (p.hasPermission("Tutorial.Reload") || p.hasPermission("Tutorial.Admin")) {
					// Reload gets only the player, not the arguments, so any extra words are
					// ignored.
					ReloadCommand.reload(p);
				} else {
					p.sendMessage(NPM);
				}
			} else if (args[0].equalsIgnoreCase("endlocation") || args[0].equalsIgnoreCase("el")
					|| args[0].equalsIgnoreCase("endloc")) {//Set End Location Command
				if (p.hasPermission("Tutorial.Endlocation") || p.hasPermission("Tutorial.Admin")) {
					EndLocationCommand.setEndLocation(p, args);
				} else {
					p.sendMessage(NPM);
				}
			} else if (args[0].equalsIgnoreCase("rules")) {//Read the rules
				// Both reading the rules and "rules accept" are open to every player.
				RulesCommand.mainRulesCommand(p, args);			
			} else {//Unknown command
				char c = 34;
				p.sendMessage("§rUnknown command. Type " + c + "/help" + c + " for help.");
			}
		} else {
			sender.sendMessage(Main.prefix + "§cOnly players can execute this command");
		}
		
		return true;
	}

}
