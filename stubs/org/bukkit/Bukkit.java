// Stand-in for the Bukkit API and the server that loads the plug-in: not the real Bukkit or Minecraft.
// Its server, plugin manager and scheduler are this one class.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class Bukkit {

	record Task(long due, Runnable run) {}

	static final Bukkit server = new Bukkit();
	static final CommandSender console = new CommandSender("console");
	static final Map<String, Player> players = new HashMap<>();
	static final Map<Integer, Task> tasks = new TreeMap<>();
	static Plugin plugin;
	static long tick;
	static int lastTask;

	public static Bukkit getServer() {
		return server;
	}

	public static Bukkit getPluginManager() {
		return server;
	}

	public static Bukkit getScheduler() {
		return server;
	}

	public Logger getLogger() {
		return Logger.getLogger("Server");
	}

	public void enablePlugin(Plugin p) {
		p.onEnable();
	}

	public void disablePlugin(Plugin p) {
		p.onDisable();
	}

	/**
	 * Tasks run only when a wait line advances tick through await, unlike on a Bukkit server,
	 * where they run as time passes.
	 */
	public int scheduleSyncDelayedTask(Plugin p, Runnable run, long ticks) {
		tasks.put(++lastTask, new Task(tick + ticks, run));
		return lastTask;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	/**
	 * Only an exact name, ignoring case, is found in this stub, while Bukkit's getPlayer also
	 * accepts a name prefix.
	 */
	public static Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" ");
		Command command = plugin.getCommand(words[0].toLowerCase());
		// A command that the plug-in does not register is only printed and never run, unlike
		// Bukkit, which looks it up among all of the server's commands.
		if (command == null) {
			System.out.println("[" + sender.getName() + "] ran: " + line);
			return false;
		}
		return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	//Server time passes and due tasks run in order
	static void await(long ticks) {
		long end = tick + ticks;
		while (true) {
			Map.Entry<Integer, Task> next = tasks.entrySet().stream().filter(e -> e.getValue().due() <= end)
					.min(Comparator.comparingLong(e -> e.getValue().due())).orElse(null);
			if (next == null) {
				break;
			}
			tasks.remove(next.getKey());
			tick = next.getValue().due();
			next.getValue().run().run();
		}
		tick = end;
	}

	//Started in the server folder: loads the plug-in named by plugin.yml, then reads console lines
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		new File("plugins").mkdir();
		String main = new PluginDescriptionFile(Bukkit.class.getResourceAsStream("/plugin.yml")).getMain();
		plugin = (Plugin) Class.forName(main).getDeclaredConstructor().newInstance();
		server.enablePlugin(plugin);
		System.out.println("[console] " + plugin.getDescription().getName() + " enabled");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split(" +");
			try {
				if (w[0].equals("join")) {
					players.put(w[1].toLowerCase(), new Player(w[1], new Location("world", 0, 64, 0), Arrays.copyOfRange(w, 2, w.length)));
				} else if (w[0].equals("move")) {
					getPlayer(w[1]).location = new Location("world", Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
				} else if (w[0].equals("wait")) {
					await(Math.round(Double.parseDouble(w[1]) * 20));
				} else if (w[0].equals("console")) {
					dispatchCommand(console, line.trim().substring(8));
				} else if (getPlayer(w[0]) != null && w.length > 1) {
					dispatchCommand(getPlayer(w[0]), line.trim().substring(w[0].length() + 1).trim());
				} else if (!w[0].isEmpty()) {
					System.out.println("[console] Unknown line: " + line);
				}
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
	}
}
