package me.alravo.configs;

import java.io.File;

import me.alravo.infected.Infected;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Handles all issues regarding what spawn the plugin is using.
 */
public class SpawnConfig {
	
	@SuppressWarnings("unused")
	private Infected plugin;
	
	//File and configuration used for loading and reading "plugins/Infected/spawn.yml"
	static File spawnFile = new File("plugins/Infected/spawn.yml");
	/**
	 * Loaded once when the class is first used; later changes to spawn.yml on disk are not picked
	 * up until reload.
	 */
	static FileConfiguration spawnConfig = YamlConfiguration.loadConfiguration(spawnFile);
	
	//Integers representing x, y, z cordinates of spawn from "spawn.yml"
	public static int spawnX;
	public static int spawnY;
	public static int spawnZ;
	
	public SpawnConfig(Infected plugin) {
		this.plugin = plugin;
		
	}
	
	/**
	 * Method used for setting the spawn.x, spawn.y, and spawn.z from "plugins/Infected/spawn.yml"
	 */
	public static void readSpawn() {
		
		// Missing keys read as 0, so an unset spawn reads as 0, 0, 0.
		spawnX = spawnConfig.getInt("spawn.x");
		spawnY = spawnConfig.getInt("spawn.y");
		spawnZ = spawnConfig.getInt("spawn.z");
	}
	
	/**
	 * Method used to set the spawn configuration.
	 * @param x {@code int} containing x cordinate of uer spawn
	 * @param y {@code int} containing y cordinate of uer spawn
	 * @param z {@code int} containing z cordinate of uer spawn
	 */
	public static void setSpawn(int x, int y, int z) {
		
		try {
			spawnConfig.set("spawn.x", x);
			spawnConfig.set("spawn.y", y);
			spawnConfig.set("spawn.z", z);
			spawnConfig.save(spawnFile);
			// Re-reading after the save keeps spawnX, spawnY and spawnZ equal to the values just
			// written.
			readSpawn();
		} catch(Exception ex) {
			// A failed save is only printed and leaves the static fields at their previous values.
			ex.printStackTrace();
		}
	}

}
