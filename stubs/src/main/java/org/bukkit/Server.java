// Stand-in for the Minecraft server (stubs/): one world, the players online, the scheduler and the
// plugin manager; loads the plugin that plugin.yml names and prints what the players are shown.
package org.bukkit;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server implements CommandSender {

	private final PrintStream out;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World("world");
	private final Map<String, Player> online = new LinkedHashMap<String, Player>();
	private final Map<String, Player> known = new HashMap<String, Player>();
	private final Logger log = Logger.getLogger("Minecraft");
	private JavaPlugin plugin;

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
		for (Handler old : log.getHandlers()) {
			log.removeHandler(old);
		}
		log.setUseParentHandlers(false);
		log.addHandler(new Handler() {
			public void publish(LogRecord record) {
				print("[log] " + record.getMessage());
			}
			public void flush() {
			}
			public void close() {
			}
		});
	}

	/** Loads the plugin that plugin.yml on the class path names, and enables it. */
	public void start() throws Exception {
		plugin = JavaPlugin.load(Server.class.getClassLoader().getResource("plugin.yml"));
		plugin.setEnabled(true);
	}

	public void stop() {
		pluginManager.disablePlugin(plugin);
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Online players only. */
	public Player getPlayer(String name) {
		// Exact name only; Bukkit's getPlayer also matches a name prefix, ignoring case.
		return online.get(name);
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public void broadcastMessage(String message) {
		for (Player player : online.values()) {
			player.getMessages().add(message);
		}
		print("[broadcast] " + message);
	}

	/** A player who logs in again is the same player, with what they carried. */
	public Player login(String name, boolean op, GameMode mode) {
		// Bukkit makes a new Player each login; here the object and inventory persist.
		Player player = known.computeIfAbsent(name, n -> new Player(n, world.getSpawnLocation()));
		player.setOp(op);
		player.setGameMode(mode);
		online.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/** The player is still online while the quit event runs. */
	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		online.remove(player.getName());
	}

	/** The console is told as [console] text. */
	public void sendMessage(String message) {
		print("[console] " + message);
	}

	public void print(String line) {
		out.println(line.replaceAll("\u00A7.", ""));
	}

	public void error(Throwable t) {
		StackTraceElement[] at = t.getStackTrace();
		print("error: " + t + (at.length > 0 ? " at " + at[0] : ""));
	}
}
