package me.alravo.configs;

import java.io.File;

import me.alravo.infected.Infected;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Handles the functionality for the "spectator.yml" config file.
 */
public class SpectatorConfig {

	@SuppressWarnings("unused")
	private Infected plugin;
	
	//File and configuration used for loading and reading "plugins/Infected/spectator.yml"
	static File spectatorFile = new File("plugins/Infected/spectator.yml");
	/**
	 * Loaded once when the class is first used; a missing spectator.yml gives an empty
	 * configuration rather than an error.
	 */
	static FileConfiguration spectatorConfig = YamlConfiguration.loadConfiguration(spectatorFile);
	
	//Integers representing x, y, z cordinates of spectator spawn from "spectator.yml"
	public static int specX;
	public static int specY;
	public static int specZ;
	
	public SpectatorConfig(Infected plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Method used for setting the spec.x, spec.y, and spec.z from "plugins/Infected/spectator.yml"
	 */
	public static void readSpawn() {
		
		// Missing keys read as 0, so an unset spectator spawn reads as 0, 0, 0.
		specX = spectatorConfig.getInt("spec.x");
		specY = spectatorConfig.getInt("spec.y");
		specZ = spectatorConfig.getInt("spec.z");
	}
	
	/**
	 * Method used to set the spectator spawn.
	 * @param x {@code int} containing x cordinate of uer spectator spawn
	 * @param y {@code int} containing y cordinate of uer spectator spawn
	 * @param z {@code int} containing z cordinate of uer spectator spawn
	 */
	public static void setSpawn(int x, int y, int z) {
		
		try {
			spectatorConfig.set("spec.x", x);
			spectatorConfig.set("spec.y", y);
			spectatorConfig.set("spec.z", z);
			spectatorConfig.save(spectatorFile);
			// Re-reading after the save keeps specX, specY and specZ equal to the values just
			// written.
			readSpawn();
		} catch(Exception ex) {
			// A failed save is only printed, with the in-memory values changed but the static
			// fields left unchanged.
			ex.printStackTrace();
		}
	}
	
}
