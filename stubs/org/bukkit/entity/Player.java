// Stand-in for the Bukkit API's Player: not the real interface. Nobody dies on the stand-in server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	public Location location;

	public Player(String name, Location location, String... permissions) {
		super(name, permissions);
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public boolean isDead() {
		return false;
	}

	public void teleport(Location to) {
		location = to;
		sendMessage("teleported to " + to);
	}
}
