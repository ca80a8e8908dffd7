/*
 * Follows the plugin through three phases in one folder. First, enable writes config.yml with
 * defaults and registers eight listeners. Next, reloadPlugin, called by reflection, disables and
 * re-enables the plugin, and the listener count stays eight. Finally, a new server started after
 * config.yml is edited reads the edit, along with the spawn, spectator and arena points saved
 * before the stop.
 */
package me.alravo.infected;

import static me.alravo.TestServer.file;
import static me.alravo.TestServer.shows;
import static org.junit.Assert.assertEquals;

import me.alravo.TestServer;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class InfectedTest {

	@Test
	public void enableWritesDefaultsReloadRegistersOnceLaterStartReadsEdits() throws Exception {
		TestServer first = TestServer.fresh();
		Server server = first.console.server;
		JavaPlugin plugin = server.getPlugin();
		assertEquals("me.alravo.infected.Infected", plugin.getClass().getName());
		shows(first.run(), "[log] No config file found... Writing new one.", "[log] Infection v1.1 has been enabled.");
		assertEquals(4, file("config.yml").getInt("game.NumberOfPlayersToStart"));
		assertEquals(true, file("config.yml").getBoolean("player.ErasePlayerFileOnLeave"));
		assertEquals(8, server.getPluginManager().getListeners().size());

		// The method is found by name, so the test needs a public no-argument reloadPlugin.
		plugin.getClass().getMethod("reloadPlugin").invoke(plugin);
		String out = first.run("login A op", "A move 3 4 5", "A /inf setspawn", "A move 6 7 8", "A /inf setspectating",
				"A move 9 10 11", "A /inf setarena", "A /inf join");
		shows(out, "[log] Infection v1.1 has been disabled.", "[log] Infection has been reloaded!",
				"[broadcast] [Infection] A has joined a game of infection.");
		assertEquals(8, server.getPluginManager().getListeners().size());
		server.stop();

		// With the minimum lowered to 1, A can start alone; once the game closes, A is sent to the
		// arena saved at 9 10 11.
		TestServer.config("game.NumberOfPlayersToStart", 1);
		out = new TestServer().run("login A", "A /inf spawn", "A /inf spectate", "A /inf join", "A /inf start", "wait 20");
		shows(out, "[log] Config file found... Using it.", "A teleported to world 3.0 4.0 5.0",
				"A teleported to world 6.0 7.0 8.0", "Game closed.", "A teleported to world 9.0 10.0 11.0");
	}
}
