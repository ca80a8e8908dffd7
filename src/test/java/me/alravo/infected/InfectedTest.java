package me.alravo.infected;

import static me.alravo.TestServer.file;
import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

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
		String out = first.run();
		assertEquals("me.alravo.infected.Infected", plugin.getClass().getName());
		assertThat(out, containsString("[log] No config file found... Writing new one."));
		assertThat(out, containsString("[log] Infection v1.1 has been enabled."));
		assertEquals(4, file("config.yml").getInt("game.NumberOfPlayersToStart"));
		assertEquals(true, file("config.yml").getBoolean("player.ErasePlayerFileOnLeave"));
		assertEquals(8, server.getPluginManager().getListeners().size());

		plugin.getClass().getMethod("reloadPlugin").invoke(plugin);
		out = first.run("login A", "A /inf join");
		assertThat(out, containsString("[log] Infection v1.1 has been disabled."));
		assertThat(out, containsString("[log] Infection has been reloaded!"));
		assertThat(out, containsString("[broadcast] [Infection] A has joined a game of infection."));
		assertEquals(8, server.getPluginManager().getListeners().size());
		server.stop();

		TestServer.config("game.NumberOfPlayersToStart", 1);
		out = new TestServer().run("login A", "A /inf join", "A /inf start");
		assertThat(out, containsString("[log] Config file found... Using it."));
		assertThat(out, containsString("The game is closing... 20 seconds until the game starts."));
	}
}
