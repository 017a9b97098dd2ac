// Stand-in for the Bukkit API's JavaPlugin: not the real class. Plugin holds all it does.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin extends Plugin {
}
