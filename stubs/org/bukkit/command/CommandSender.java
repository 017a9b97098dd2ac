// Stand-in for the Bukkit API's CommandSender: not the real interface. It prints what it is sent.
package org.bukkit.command;

import java.util.Arrays;
import java.util.List;

public class CommandSender {

	final String name;
	final List<String> permissions;

	public CommandSender(String name, String... permissions) {
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String node) {
		return permissions.stream().anyMatch(node::equalsIgnoreCase);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
