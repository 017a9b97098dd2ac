// Stand-in for the Bukkit API's Location: not the real class. Its world is kept by name.
package org.bukkit;

public class Location {

	final String world;
	final double x, y, z;

	public Location(String world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public String toString() {
		return world + " " + x + " " + y + " " + z;
	}
}
