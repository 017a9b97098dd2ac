// Stand-in for the Bukkit API's Command: not the real class.
package org.bukkit.command;

public class Command {

	CommandExecutor executor;

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
