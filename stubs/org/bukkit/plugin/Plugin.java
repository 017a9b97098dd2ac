// Stand-in for the Bukkit API's Plugin: not the real interface. Its data folder is plugins/<name>
// under the server folder, and its commands and their aliases come from plugin.yml.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class Plugin {

	final PluginDescriptionFile description = new PluginDescriptionFile(Plugin.class.getResourceAsStream("/plugin.yml"));
	final File dataFolder = new File("plugins", description.getName());
	final Map<String, Command> commands = new HashMap<>();
	FileConfiguration config;

	protected Plugin() {
		description.getCommands().forEach((name, settings) -> {
			Command command = new Command();
			commands.put(name, command);
			((List<?>) settings.getOrDefault("aliases", List.of())).forEach(alias -> commands.put(alias.toString(), command));
		});
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/**
	 * The name is looked up as given, so its case must match plugin.yml, while
	 * JavaPlugin.getCommand lower-cases it first.
	 */
	public Command getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		try {
			dataFolder.mkdirs();
			if (!file.exists()) {
				Files.copy(Plugin.class.getResourceAsStream("/config.yml"), file.toPath());
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
