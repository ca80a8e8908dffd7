package me.alravo.configs;

import java.io.File;

import me.alravo.infected.Infected;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * This class handles statistics regarding a player, stored in the player file.
 */
public class PlayerConfiguration {

	private Infected plugin;
	private File pluginFile = new File("plugins/Infected");
	private File playerFile = new File("plugins/Infected/players");
	
	/**
	 * Shared by every player: readPlayer overwrites these, so they hold only the last player read.
	 */
	public static boolean isInGame;
	public static boolean isAlpha;
	public static boolean isZombie;
	public static int beenInfected;
	public static int haveInfected;
	
	/**
	 * Stores the plugin instance and makes sure the plugin folders exist.
	 * @param plugin Infected plugin instance
	 */
	public PlayerConfiguration(Infected plugin) {
		this.plugin = plugin;
		check();
	}
	
	/**
	 * Fetches all player data from a given players config, and sets the static boolean fields to it.
	 * @param p {@code Player} to fetch data from
	 */
	public static void readPlayer(Player p) {
		
		// The file name comes from the display name, so a renamed display name points to a
		// different file.
		File pFile = new File("plugins/Infected/players/" + p.getDisplayName() + ".yml");
		// A missing file loads as empty, so every getter below returns false or 0 for an unknown
		// player.
		FileConfiguration pConfig = YamlConfiguration.loadConfiguration(pFile);
		
		isInGame = pConfig.getBoolean("game.in");
		isAlpha = pConfig.getBoolean("game.isAlpha"); 
		isZombie = pConfig.getBoolean("game.isZombie");
		
	}

	/**
	 * Adds 1 to a given players "me.haveInfected"
	 * @param p {@code Player} to add to
	 */
	public static void addHaveInfected(Player p) {
		
		try {	
		
		File pFile = new File("plugins/Infected/players/" + p.getDisplayName() + ".yml");
		FileConfiguration pConfig = YamlConfiguration.loadConfiguration(pFile);
		
		// Absent key reads as 0, so the first increment stores 1.
		int currentCount = pConfig.getInt("me.haveInfected");
		// Each call loads and saves the whole file, so two increments racing on the same player
		// can lose one.
		int newCount = currentCount + 1;
		
		pConfig.set("me.haveInfected", newCount);
		pConfig.save(pFile);
		
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		
	}
	
	/**
	 * Adds 1 to a given players "me.beenInfected"
	 * @param p {@code Player} to add to
	 */
	public static void addBeenInfected(Player p) {
		
		try {	
		
		File pFile = new File("plugins/Infected/players/" + p.getDisplayName() + ".yml");
		FileConfiguration pConfig = YamlConfiguration.loadConfiguration(pFile);
		
		// Absent key reads as 0, so the first increment stores 1 even if setStats was never
		// called.
		int currentCount = pConfig.getInt("me.beenInfected");
		
		int newCount = currentCount + 1;
		
		pConfig.set("me.beenInfected", newCount);
		pConfig.save(pFile);
		
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		
	}
	
	/**
	 * Deletes a given player file from the config.
	 * @param p {@code Player} to delete
	 */
	public static void deletePlayer(Player p) {
		
		File pFile = new File("plugins/Infected/players/" + p.getDisplayName() + ".yml");
		
		// The returned result is ignored; a file that cannot be deleted stays silently.
		pFile.delete();
		
	}
	
	/**
	 * Sets the given players in-game status.
	 * @param p {@code Player} to set
	 * @param isIn {@code boolean} with value true || false
	 */
	public static void InGameStatus(Player p, boolean isIn) {
				
		try {
			File pFile = new File("plugins/Infected/players/" + p.getDisplayName() + ".yml");
			FileConfiguration pConfig = YamlConfiguration.loadConfiguration(pFile);
			// Only this key changes; other keys in the player's file are kept because the file is
			// loaded before saving.
			pConfig.set("game.in", isIn);
			pConfig.save(pFile);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets the given players alpha zombie status.
	 * @param p {@code Player} to set
	 * @param isAlpha {@code boolean} with value true || false
	 */
	public static void IsAlpha(Player p, boolean isAlpha) {
		
		try {
			File pFile = new File("plugins/Infected/players/" + p.getDisplayName() + ".yml");
			FileConfiguration pConfig = YamlConfiguration.loadConfiguration(pFile);
			pConfig.set("game.isAlpha", isAlpha);
			pConfig.save(pFile);
		} catch(Exception e) {
			e.printStackTrace();
		}
	
	}
	
	/**
	 * Checks if a player is currently in the game.
	 * @param p {@code Player} to check
	 * @return {@code boolean} with value true if player is in game, false if player isn't
	 */
	public static boolean IsInGame(Player p) {
		
		File pFile = new File("plugins/Infected/players/" + p.getDisplayName() + ".yml");
		FileConfiguration pConfig = YamlConfiguration.loadConfiguration(pFile);
		return pConfig.getBoolean("game.in");
	
	}

	/**
	 * Sets the given players zombie status.
	 * @param p {@code Player} to set
	 * @param isZombie {@code boolean} with the value of true || false
	 */
	public static void IsZombie(Player p, boolean isZombie) {
		
		try {
			File pFile = new File("plugins/Infected/players/" + p.getDisplayName() + ".yml");
			FileConfiguration pConfig = YamlConfiguration.loadConfiguration(pFile);
			pConfig.set("game.isZombie", isZombie);
			pConfig.save(pFile);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Creates the plugin and player folders if they don't exist.
	 */
	public void check() {
		
		// mkdir creates one level, so the parent folder is made before the players folder below.
		if(!pluginFile.exists()) {
			pluginFile.mkdir();
		}
		
		if(!playerFile.exists()) {
			playerFile.mkdir();
		}
	}
	
	/**
	 * Use to check if a given player is a zombie at anytime.
	 * @param p {@code Player} to check
	 * @return {@code boolean} with value true if player is zombie, false if not
	 */
	public static boolean IsAZombie(Player p) {
		
		File pFile = new File("plugins/Infected/players/" + p.getDisplayName() + ".yml");
		FileConfiguration pConfig = YamlConfiguration.loadConfiguration(pFile);
		return pConfig.getBoolean("game.isZombie");
	
	}
	
	/**
	 * Used to check how many people a given player has infected.
	 * @param p {@code Player} to check
	 * @return {@code int} with numerical value of how many a player has infected
	 */
	public static int haveInfected(Player p) {
				
		File pFile = new File("plugins/Infected/players/" + p.getDisplayName() + ".yml");
		FileConfiguration pConfig = YamlConfiguration.loadConfiguration(pFile);
		return pConfig.getInt("me.haveInfected");

		
	}
	
	/**
	 * Make sure both beenInfected and haveInfected are set.
	 * @param p {@code Player} to check
	 */
	public static void setStats(Player p) {
		
		File pFile = new File("plugins/Infected/players/" + p.getDisplayName() + ".yml");
		FileConfiguration pConfig = YamlConfiguration.loadConfiguration(pFile);

		if(!pConfig.contains("me.beenInfected")) {
			pConfig.set("me.beenInfected", 0);
		}
		if(!pConfig.contains("me.haveInfected")) {
			pConfig.set("me.haveInfected", 0);
		}
		try {
			pConfig.save(pFile);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Used to check how many times a given player has been infected.
	 * @param p {@code Player} to get values from
	 * @return {@code int} with the number of how many people have infected the requested player
	 */
	public static int beenInfected(Player p) {
		
		File pFile = new File("plugins/Infected/players/" + p.getDisplayName() + ".yml");
		FileConfiguration pConfig = YamlConfiguration.loadConfiguration(pFile);
		return pConfig.getInt("me.beenInfected");
		
	}
	
	
}
