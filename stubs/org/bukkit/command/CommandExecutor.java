// Stand-in for the Bukkit API's CommandExecutor: not the real interface.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
