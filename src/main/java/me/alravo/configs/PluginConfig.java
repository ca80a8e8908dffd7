package me.alravo.configs;

import java.io.File;
import java.io.IOException;

import me.alravo.commands.ChatMessaging;
import me.alravo.infected.Infected;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Handles all general config settings, using "config.yml."
 */
public class PluginConfig {
	
	private static Infected plugin;
	
	//Setting the variables for reading outside access to "config.yml"
	static File configFile = new File("plugins/Infected/config.yml");
	/**
	 * Loaded once when the class is first used; readConfig reads from this cached copy, not from
	 * disk.
	 */
	static FileConfiguration configConfig = YamlConfiguration.loadConfiguration(configFile);
	
	//General plugin
	public static boolean TpToSpawnOnEnter;
	public static boolean OverrideWorldSpawn;
	public static boolean CreativeNotifier;
	
	//Game stuff
	public static int NumberOfPlayersToStart;
	
	//Block settings
	public static boolean CancelBlockBreakEvent;
	public static boolean CancelBlockPlaceEvent;
	
	//Player
	public static boolean ErasePlayerFileOnLeave;
	public static boolean AllowHealthRegen;
	
	/**
	 * Stores the plugin instance.
	 */
	public PluginConfig(Infected plugin) {
		PluginConfig.plugin = plugin;
	}
	
	/**
	 * Read "config.yml"
	 */
	public static void readConfig() {
		
		//General plugin
		TpToSpawnOnEnter = configConfig.getBoolean("general.TpToSpawnOnEnter");
		OverrideWorldSpawn = configConfig.getBoolean("general.OverrideWorldSpawn");
		CreativeNotifier = configConfig.getBoolean("general.CreativeNotifier");
		
		//Game settings
		NumberOfPlayersToStart = configConfig.getInt("game.NumberOfPlayersToStart");
		
		//Block stuff
		CancelBlockBreakEvent = configConfig.getBoolean("block.CancelBlockBreakEvent");
		CancelBlockPlaceEvent = configConfig.getBoolean("block.CancelBlockPlaceEvent");
		
		//Player
		ErasePlayerFileOnLeave = configConfig.getBoolean("player.ErasePlayerFileOnLeave");
		AllowHealthRegen = configConfig.getBoolean("player.AllowHealthRegen");
	}
	
	/**
	 * Writes to "config.yml"
	 */
	public static void writeConfig() {
		try {
			//General plugin
			if(!configConfig.contains("general.TpToSpawnOnEnter")) {
				configConfig.set("general.TpToSpawnOnEnter", false);
			}
			if(!configConfig.contains("general.OverrideWorldSpawn")) {
				configConfig.set("general.OverrideWorldSpawn", false);
			}
			if(!configConfig.contains("general.CreativeNotifier")) {
				configConfig.set("general.CreativeNotifier", false);
			}
			
			//Game settings
			if(!configConfig.contains("game.NumberOfPlayersToStart")) {
				// Default of 4 is written only when the key is absent, so a value a user edited is
				// never overwritten.
				configConfig.set("game.NumberOfPlayersToStart", 4);
			}
			
			//Block stuff
			if(!configConfig.contains("block.CancelBlockBreakEvent")) {
				configConfig.set("block.CancelBlockBreakEvent", true);
			}
			if(!configConfig.contains("block.CancelBlockPlaceEvent")) {
				configConfig.set("block.CancelBlockPlaceEvent", true);
			}
			
			//Player
			if(!configConfig.contains("player.ErasePlayerFileOnLeave")) {
				configConfig.set("player.ErasePlayerFileOnLeave", true);
			}
			if(!configConfig.contains("player.AllowHealthRegen")) {
				configConfig.set("player.AllowHealthRegen", false);
			}

			// Saving also creates config.yml, so checkConfig takes the read branch on the next
			// start.
			configConfig.save(configFile);
			
		} catch(IOException e) {
			e.printStackTrace();
		}
			
	}
	
	/**
	 * Check to see if "config.yml" exists; if not, call writeConfig() and
	 * log the initial config.yml writing, otherwise read it.
	 */
	public static void checkConfig() {
		
		// On first run only the defaults are written; readConfig is not called, so the static
		// fields keep their Java defaults (false and 0) until the next read.
		if(!configFile.exists()) {
			writeConfig();
			ChatMessaging.LogMsg("No config file found... Writing new one.");
		} else {
			readConfig();
			ChatMessaging.LogMsg("Config file found... Using it.");
		}

	}

}
