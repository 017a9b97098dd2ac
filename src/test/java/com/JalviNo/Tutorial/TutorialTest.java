/*
 * End-to-end tests of the tutorial plug-in: each test starts org.bukkit.Bukkit's main as a
 * separate Java process in a temporary folder, types console lines into it and checks what it
 * printed with assertPrinted. run closes the input so the server stops, then returns all of its
 * output. until with a marker reads only up to that line, so a test can change files on disk while
 * the same server keeps running. write puts YAML files into plugins/Tutorial before or between
 * runs.
 */
package com.JalviNo.Tutorial;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

//Each test starts the stand-in server in a new folder and types its lines as a user would
class TutorialTest {

	/**
	 * JUnit gives each test a fresh empty folder, which becomes the server's working folder, so
	 * saved slides and locations never carry over between tests.
	 */
	@TempDir
	Path dir;
	/**
	 * Null until type starts a process and set back to null by run, so the next type starts a new
	 * server over the same folder.
	 */
	Process server;
	/**
	 * Reads the server's output with stderr merged in; type replaces it whenever it starts a new
	 * process.
	 */
	BufferedReader output;

	//Types lines, starting the server on first use
	void type(String... lines) throws IOException {
		// The child uses this test's own java binary and classpath, so the plug-in and the
		// org.bukkit classes load there, and redirectErrorStream puts printed stack traces into
		// the text the assertions read.
		if (server == null) {
			server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
					"org.bukkit.Bukkit").directory(dir.toFile()).redirectErrorStream(true).start();
			output = new BufferedReader(new InputStreamReader(server.getInputStream(), UTF_8));
		}
		// Every line ends with a newline because the server reads line by line, and the flush
		// sends them now rather than leaving them buffered while until waits for output.
		server.getOutputStream().write((String.join("\n", lines) + "\n").getBytes(UTF_8));
		server.getOutputStream().flush();
	}

	//What the server printed up to the line that holds the marker, or up to its stop when there is none
	String until(String marker) throws IOException {
		// Closing stdin makes the server's readLine return null, which ends its main loop and the
		// process, so the loop below then reaches end of stream.
		if (marker == null) {
			server.getOutputStream().close();
		}
		StringBuilder text = new StringBuilder();
		// With a marker, reading stops at the first line that contains it, and later output stays
		// in the stream for the next call.
		for (String line; (line = output.readLine()) != null;) {
			text.append(line).append('\n');
			if (marker != null && line.contains(marker)) {
				break;
			}
		}
		return text.toString();
	}

	String run(String... lines) throws IOException {
		type(lines);
		String text = until(null);
		// Dropping the finished process makes a second run in the same test start a new server
		// over the files the first one saved, as slideAddKeepsSlidesOverARestart needs.
		server = null;
		return text;
	}

	//Each text is printed after the one before it
	static void assertPrinted(String text, String... expected) {
		// at moves past each match, so the parts must appear in order and must not overlap:
		// checking "ab" and then "b" against the text "ab" fails, because the search for "b"
		// starts at index 2.
		int at = 0;
		for (String part : expected) {
			at = text.indexOf(part, at);
			assertTrue(at >= 0, "\"" + part + "\" missing or out of order in:\n" + text);
			at += part.length();
		}
	}

	void write(String file, String yaml) throws IOException {
		// The path matches the plug-in's data folder as a subfolder of the server folder, so a
		// file written before the server starts, or before a reload, is the one the plug-in loads.
		Files.createDirectories(dir.resolve("plugins/Tutorial"));
		Files.writeString(dir.resolve("plugins/Tutorial/" + file), yaml);
	}

	@Test
	void bannerAndHelp() throws IOException {
		// Expects the banner first and then the help list, with a second Tutorial Help header
		// after it, across the three commands.
		assertPrinted(run("join Alex", "Alex /tut", "Alex /tut help", "Alex /tutorial ?"),
				"[Alex] §ePlugin created by", "Tutorial Help", "/tut slide add <message>", "/tut reload", "Tutorial Help");
	}

	@Test
	void slideAddKeepsSlidesOverARestart() throws IOException {
		// The join line gives Alex only the Tutorial.Slide permission, and an add without a
		// message and a bare slide each get their own refusal.
		assertPrinted(run("join Alex Tutorial.Slide", "Alex /tut slide add Hello &aworld", "Alex /tut slide add Two",
				"Alex /tut slide add", "Alex /tut slide", "Alex /tut slide nope"),
				"Slide§e 1 §7added", "Slide§e 2 §7added", "§cYou must include a slide message",
				"§cPlease choose one of the following:", "/tut slide removelast", "§rUnknown command.");
		// This runs in a new process, so slide 2 can only be removed if Slides.yml was saved and
		// read back.
		assertPrinted(run("join Alex Tutorial.Slide", "Alex /tut slide removelast"), "Slide§e 2 §7removed");
	}

	@Test
	void slideSet() throws IOException {
		// The move comes before slide set, so the later start teleports to 3 70 -4; setting slide
		// 2 is refused while only slide 1 exists.
		assertPrinted(run("join Alex Tutorial.Admin", "Alex /tut slide add Old", "Alex /tut slide set", "Alex /tut slide set 2 New",
				"Alex /tut slide set 1", "move Alex 3 70 -4", "Alex /tut slide set 1 New &bone", "Alex /tut start"),
				"§cPlease specify a slide number", "§cYou must specify a valid slide number", "§cYou must include a slide message",
				"Slide§e 1 §7set with the message New §bone", "[Alex] teleported to world 3.0 70.0 -4.0", "[Alex] §b[§6Tutorial§b] §7New §bone");
	}

	@Test
	void slideRemoveLast() throws IOException {
		// Removes down to zero slides, then checks that a third removal is refused and that
		// numbering starts again at 1.
		assertPrinted(run("join Alex Tutorial.Slide", "Alex /tut slide add One", "Alex /tut slide add Two", "Alex /tut slide removelast",
				"Alex /tut slide removelast", "Alex /tut slide removelast", "Alex /tut slide add Again"),
				"Slide§e 2 §7removed", "Slide§e 1 §7removed", "§cThere are no slides", "Slide§e 1 §7added");
	}

	@Test
	void start() throws IOException {
		// A wait line turns seconds into ticks (wait 2 is 40) and lets the scheduled slide tasks
		// run; slide Two must show after the repeated start is refused.
		assertPrinted(run("join Alex Tutorial.Admin", "join Bob", "Alex /tut slide add One", "Alex /tut slide add Two", "Alex /tut start",
				"Alex /tut start", "Alex /tut start Bob", "Alex /tut start Carl", "wait 2", "Alex /tut start Alex", "wait 4", "Alex /tut"),
				"[Alex] §b[§6Tutorial§b] §7You started a tutorial for yourself!", "§cYou are already in the tutorial",
				"[Bob] §b[§6Tutorial§b] §7§eAlex §7put you into the tutorial", "You put§e Bob §7into the tutorial", "§4 Carl §cis not online",
				"§cYou are already in the tutorial", "[Alex] §b[§6Tutorial§b] §7Two", "»»» §6Tutorial");
	}

	@Test
	void tutorialRunsThroughSlidesRulesAndEnd() throws IOException {
		// give is not a plug-in command, so the server only prints it as run by the console, with
		// %player% already replaced.
		write("EndCommands.yml", "Commands:\n- give %player% diamond 1\n");
		// Slides are added at 0 64 0 and 5 64 5 and the end location at 9 64 9; accept is refused
		// until both rules pages are read, and only then come the end teleport and the end
		// command.
		assertPrinted(run("join Alex Tutorial.Admin", "Alex /tut slide add One", "move Alex 5 64 5", "Alex /tut slide add &aTwo",
				"move Alex 9 64 9", "Alex /tut el", "Alex /tut start", "wait 4", "Alex /tut", "wait 1", "wait 5", "Alex /tut rules accept",
				"Alex /tut rules 1", "Alex /tut rules 2", "Alex /tut rules accept"),
				"[Alex] teleported to world 0.0 64.0 0.0", "§7One", "»»» §6Tutorial", "teleported to world 5.0 64.0 5.0", "§7§aTwo",
				"Read the rules with§e /tut rules [page]", "You haven't seen all the rules yet", "You accepted the rules",
				"[Alex] teleported to world 9.0 64.0 9.0", "[console] ran: give Alex diamond 1");
	}

	@Test
	void rulesPages() throws IOException {
		// With the default config the rules fill two pages, so x and 3 are refused before page 2
		// is read and accepted.
		assertPrinted(run("join Alex", "Alex /tut rules", "Alex /tut rules x", "Alex /tut rules 3", "Alex /tut rules 0", "Alex /tut rules 2",
				"Alex /tut rules accept"), "Rules [§e1§7 / §e2§6]", "§eBe kind to other players", "§e§cNo griefing", "§eNo spamming the chat",
				"§4x §cis not a valid page number", "§cThere are only§4 2 §cpages", "Rules [§e1§7 / §e2§6]", "Rules [§e2§7 / §e2§6]",
				"§eAsk a staff member when you need help", "You accepted the rules");
	}

	@Test
	void end() throws IOException {
		// endall with nobody in a tutorial is refused, and the last command must end both Bob's
		// and Alex's tutorials.
		assertPrinted(run("join Alex Tutorial.Admin", "join Bob", "Alex /tut start Bob", "Alex /tut end Bob", "Alex /tut end Bob",
				"Alex /tut end Carl", "Alex /tut start", "Alex /tut end", "Alex /tut endall", "Alex /tut start Bob", "Alex /tut start",
				"Alex /tut ea"),
				"[Bob] §b[§6Tutorial§b] §7Your tutorial has ended", "You ended§e Bob's §7tutorial", "§4Bob §cis not in the tutorial",
				"§4Carl §cis not online", "[Alex] §b[§6Tutorial§b] §7Your tutorial has ended", "§cNobody is in the tutorial",
				"[Bob] §b[§6Tutorial§b] §7Your tutorial has ended", "[Alex] §b[§6Tutorial§b] §7Your tutorial has ended",
				"You ended all tutorials");
	}

	@Test
	void endLocationIsUsedByTheNextEnd() throws IOException {
		// No slides exist, so start goes straight to the rules prompt, and end then teleports to
		// the saved 7 80 7.
		assertPrinted(run("join Alex Tutorial.Admin", "move Alex 7 80 7", "Alex /tut endloc", "Alex /tut start", "Alex /tut end"),
				"End location set", "Read the rules", "[Alex] teleported to world 7.0 80.0 7.0", "Your tutorial has ended");
	}

	@Test
	void reloadEndsTutorialsAndTakesANewRulesList() throws IOException {
		// Bob waits on the rules while the server stays up; until returns once page 1 is printed,
		// so config.yml can be replaced before the reload.
		type("join Alex Tutorial.Reload", "join Bob Tutorial.Start", "Bob /tut start", "Bob /tut rules");
		assertPrinted(until("Rules [§e1§7 / §e2§6]"), "Read the rules");
		write("config.yml", "Rules: []\n");
		// With Rules: [] and no slides, Bob's new start has nothing to show, so TpToNextSlide
		// finishes the tutorial at once.
		assertPrinted(run("Alex /tut reload", "Alex /tut rules", "Bob /tut start"),
				"[Bob] §b[§6Tutorial§b] §7Your tutorial has ended because of a plugin reload", "§aTutorial plugin reloaded",
				"[Alex] §b[§6Tutorial§b] §7There are no rules set up", "[Bob] §b[§6Tutorial§b] §7§aYou finished the tutorial");
	}

	@Test
	void refusals() throws IOException {
		// Bob joins with no permissions, so six sub-commands are refused, and a console sender is
		// refused because it is not a player.
		String npm = "[Bob] §b[§6Tutorial§b] §7§cYou don't have permission to execute this command!";
		assertPrinted(run("join Bob", "Bob /tut slide add x", "Bob /tut start", "Bob /tut end", "Bob /tut endall", "Bob /tut reload",
				"Bob /tut endlocation", "Bob /tut nope", "console tut start"),
				npm, npm, npm, npm, npm, npm, "[Bob] §rUnknown command. Type \"/help\" for help.",
				"[console] §b[§6Tutorial§b] §7§cOnly players can execute this command");
	}
}
