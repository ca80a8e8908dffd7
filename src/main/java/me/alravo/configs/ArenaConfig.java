package me.alravo.configs;

import java.io.File;

import me.alravo.infected.Infected;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Functionality for reading and storing the arena user sets, using "arena.yml"
 */
public class ArenaConfig {
	
	@SuppressWarnings("unused")
	private Infected plugin;
	
	//File and configuration used for loading and reading "plugins/Infected/arena.yml"
	static File arenaFile = new File("plugins/Infected/arena.yml");
	/**
	 * Loaded once when the class is first used, so edits made to arena.yml on disk afterwards are
	 * not seen until the plugin reloads; a missing file yields an empty configuration.
	 */
	static FileConfiguration arenaConfig = YamlConfiguration.loadConfiguration(arenaFile);
	
	//Integers representing x, y, z cordinates of arena spawn from "arena.yml"
	public static int arenaX;
	public static int arenaY;
	public static int arenaZ;
	
	public ArenaConfig(Infected plugin) {
		this.plugin = plugin;
		
	}
	
	/**
	 * Method used for setting the arena.x, arena.y, and arena.z from "plugins/Infected/arena.yml"
	 */
	public static void readSpawn() {
		
		// Missing keys read as 0, so an unset arena spawn reads as 0, 0, 0.
		arenaX = arenaConfig.getInt("arena.x");
		arenaY = arenaConfig.getInt("arena.y");
		arenaZ = arenaConfig.getInt("arena.z");
	}
	
	/**
	 * Method used to set the arena configuration.
	 * @param x {@code int} containing x cordinate of uer arena
	 * @param y {@code int} containing y cordinate of uer arena
	 * @param z {@code int} containing z cordinate of uer arena
	 */
	public static void setSpawn(int x, int y, int z) {
		
		try {
			arenaConfig.set("arena.x", x);
			arenaConfig.set("arena.y", y);
			arenaConfig.set("arena.z", z);
			arenaConfig.save(arenaFile);
			// Re-reading after the save keeps arenaX, arenaY and arenaZ in step with what was just
			// written.
			readSpawn();
		} catch(Exception ex) {
			// A failed save is only printed; the in-memory values are already set, but the static
			// fields stay at their old values.
			ex.printStackTrace();
		}
	}

}
