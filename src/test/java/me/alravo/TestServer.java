package me.alravo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Console;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Assert;

/**
 * Starts the server with the plugin as the console does, in the working directory under target/,
 * and keeps what it prints.
 */
public class TestServer {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Length of output already handed back by run, so each call returns only what its own lines
	 * printed.
	 */
	private int seen;
	public final Console console;

	public TestServer() throws Exception {
		console = new Console(new PrintStream(out, true));
	}

	/** A start with no plugins/Infected folder left by another test. */
	public static TestServer fresh() throws Exception {
		// Removes the whole plugins folder under the working directory, so no config, spawn or
		// player file carries over between tests.
		delete(new File("plugins"));
		return new TestServer();
	}

	/** Plays the lines and returns what they printed. */
	public String run(String... lines) {
		for (String line : lines) {
			console.run(line);
		}
		String all = out.toString();
		String printed = all.substring(seen);
		seen = all.length();
		return printed;
	}

	/** Op A marks the arena at 100 70 100; A, B, C and D join and A starts; runs to the freeze. */
	public String round() {
		// wait 20 plays out the 20-second countdown; the 15-second alpha freeze has just begun
		// when this returns.
		return run("login A op", "A move 100 70 100", "A /inf setarena", "A move 0 64 0", "login B", "login C",
				"login D", "A /inf join", "B /inf join", "C /inf join", "D /inf join", "A /inf start", "wait 20");
	}

	/** Fails unless the output holds each of the parts. */
	public static void shows(String out, String... parts) {
		for (String part : parts) {
			Assert.assertTrue("missing \"" + part + "\" in:\n" + out, out.contains(part));
		}
	}

	public static FileConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/Infected/" + name));
	}

	/** Writes config.yml before a start. */
	public static void config(String path, Object value) throws Exception {
		FileConfiguration config = file("config.yml");
		config.set(path, value);
		config.save(new File("plugins/Infected/config.yml"));
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		// Children go first because File.delete fails on a non-empty directory; a failed delete is
		// ignored.
		file.delete();
	}
}
