// Stand-in for the Bukkit API's chat colours: not the real class.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), GOLD('6'), GRAY('7'), RED('c'), YELLOW('e');

	public static final char COLOR_CHAR = '\u00A7';
	final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "" + COLOR_CHAR + code;
	}
}
