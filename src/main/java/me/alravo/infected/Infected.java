/*
 * Bukkit plugin entry class that, on enable, registers the game's event listeners, loads the
 * arena, spawn, spectator and plugin settings, and binds the "inf" command, logging its name and
 * version. Its static time and timeTask fields hold the round countdown shared by every caller.
 * startTimeLimit runs that countdown as a once-per-second scheduler task that broadcasts the
 * remaining time and, at zero, hands the round result to GameCheck before cancelling itself.
 */
package me.alravo.infected;

import me.alravo.commands.ChatMessaging;
import me.alravo.commands.GameCommands;
import me.alravo.configs.ArenaConfig;
import me.alravo.configs.PluginConfig;
import me.alravo.configs.SpawnConfig;
import me.alravo.configs.SpectatorConfig;
import me.alravo.listeners.BlockChecker;
import me.alravo.listeners.HealthRegen;
import me.alravo.listeners.PlayerDamaged;
import me.alravo.listeners.PlayerDeath;
import me.alravo.listeners.PlayerJoin;
import me.alravo.listeners.PlayerLeave;
import me.alravo.listeners.PlayerMoving;
import me.alravo.listeners.SignReader;
import me.alravo.manager.GameCheck;

import org.bukkit.Bukkit;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Infected extends JavaPlugin {

	/**
	 * Name and version are only joined into the enable, disable and reload log lines.
	 */
	public String pName = "Infection";
	public String pVersion = "v1.1";

	// Time Limit Stuff
	public static int timeTask;
	/**
	 * Seconds left in the round, static so other classes can read or set it while the task runs.
	 */
	public static int time;

	public void onEnable() {

		// Registering Listeners
		PluginManager PM = getServer().getPluginManager();

		// Each listener is given this plugin instance.
		PM.registerEvents(new SignReader(this), this);
		PM.registerEvents(new PlayerJoin(this), this);
		PM.registerEvents(new PlayerLeave(this), this);
		PM.registerEvents(new PlayerDamaged(this), this);
		PM.registerEvents(new HealthRegen(this), this);
		PM.registerEvents(new BlockChecker(this), this);
		PM.registerEvents(new PlayerMoving(this), this);
		PM.registerEvents(new PlayerDeath(this), this);

		// Reading arena, spawn and spectator files
		ArenaConfig.readSpawn();
		SpawnConfig.readSpawn();
		SpectatorConfig.readSpawn();

		// Check config file
		PluginConfig.checkConfig();
		PluginConfig.readConfig();

		// Command Executer
		getCommand("inf").setExecutor(new GameCommands(this));

		ChatMessaging.LogMsg(pName + " " + pVersion
				+ " has been enabled.");
	}

	public void onDisable() {
		PluginManager PM = getServer().getPluginManager();
		PM.disablePlugin(this);

		ChatMessaging.LogMsg(pName + " " + pVersion
				+ " has been disabled.");
	}

	/**
	 * The listeners are dropped, then toggling the enabled state runs onDisable then onEnable, so
	 * every listener and the command executor are created again; running tasks carry on.
	 */
	public void reloadPlugin() {
		HandlerList.unregisterAll(this);
		this.setEnabled(false);
		this.setEnabled(true);

		ChatMessaging.LogMsg(pName + " has been reloaded!");
	}

	/**
	 * Starting from 16, the first tick takes time to 15, so only the 15-second and shorter
	 * announcements are reached; the minute and 45/30-second branches only fire if time starts
	 * higher.
	 */
	public void startTimeLimit() {
		time = 16;

		// A delay of 0 runs the first tick at once and a period of 20 ticks makes each later tick
		// one second; the returned id is kept in timeTask so the task can cancel itself.
		timeTask = Bukkit.getServer().getScheduler()
				.scheduleSyncRepeatingTask(this, new Runnable() {

					public void run() {

						// A value of -1 makes each tick return without counting down or
						// announcing, so the task keeps running but the clock is frozen.
						if (time == -1) {
							return;
						} else {

							// The decrement comes before the checks, so each message reports the
							// value after this second has passed.
							time--;

							if (time == 300) {
								ChatMessaging
										.InformationalMsg("Time left: 5 minutes.");
							} else if (time == 240) {
								ChatMessaging
										.InformationalMsg("Time left: 4 minutes.");
							} else if (time == 180) {
								ChatMessaging
										.InformationalMsg("Time left: 3 minutes.");
							} else if (time == 120) {
								ChatMessaging
										.InformationalMsg("Time left: 2 minutes.");
							} else if (time == 60) {
								ChatMessaging
										.InformationalMsg("Time left: 1 minutes.");
							} else if (time == 45) {
								ChatMessaging
										.InformationalMsg("Time left: 45 seconds.");
							} else if (time == 30) {
								ChatMessaging
										.InformationalMsg("Time left: 30 seconds.");
							} else if (time == 15) {
								ChatMessaging
										.InformationalMsg("Time left: 15 seconds.");
							} else if (time == 10) {
								ChatMessaging
										.InformationalMsg("Time left: 10 seconds.");
							} else if (time == 5) {
								ChatMessaging
										.InformationalMsg("Time left: 5 seconds.");
							} else if (time == 4) {
								ChatMessaging
										.InformationalMsg("Time left: 4 seconds.");
							} else if (time == 3) {
								ChatMessaging
										.InformationalMsg("Time left: 3 seconds.");
							} else if (time == 2) {
								ChatMessaging
										.InformationalMsg("Time left: 2 seconds.");
							} else if (time == 1) {
								ChatMessaging
										.InformationalMsg("Time left: 1 second.");
							} else if (time == 0) {
								ChatMessaging
										.InformationalMsg("Time ran out.");
								// The round result is checked before cancelling, and cancellation
								// uses the shared timeTask, so a second startTimeLimit call would
								// leave only the newer task cancellable.
								GameCheck.CheckStatusAfterTime();
								Bukkit.getServer().getScheduler()
										.cancelTask(timeTask);
							}
						}
					}

				}, 0L, 20L);
	}

}
