/*
 * Sends the sender a fixed list of the /tut sub-commands, one chat line each, ignoring args and
 * keeping no state, so the text does not follow changes to the sub-commands themselves.
 */
package com.JalviNo.Tutorial.Commands;

import org.bukkit.entity.Player;

public class HelpCommand {

	//List the sub-commands
	public static void Help(String[] args, Player p) {
		p.sendMessage("§b»»» §6Tutorial Help §b«««");
		p.sendMessage("§6 - §b/tut slide add <message>");
		p.sendMessage("§6 - §b/tut slide set <slide #> <message>");
		p.sendMessage("§6 - §b/tut slide removelast");
		p.sendMessage("§6 - §b/tut start [player]");
		p.sendMessage("§6 - §b/tut end [player]");
		p.sendMessage("§6 - §b/tut endall");
		p.sendMessage("§6 - §b/tut endlocation");
		p.sendMessage("§6 - §b/tut rules [page|accept]");
		p.sendMessage("§6 - §b/tut reload");
	}
}
