package me.alravo.listeners;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertThat;

import me.alravo.TestServer;

import org.junit.Test;

public class ProtectionTest {

	@Test
	public void blockBreakAndPlaceCancelledByDefaultAllowedWhenConfigSaysSo() throws Exception {
		String out = TestServer.fresh().run("login A", "A break", "A place");
		assertThat(out, containsString("cancelled: A break"));
		assertThat(out, containsString("cancelled: A place"));

		TestServer.config("block.CancelBlockBreakEvent", false);
		TestServer.config("block.CancelBlockPlaceEvent", false);
		out = new TestServer().run("login A", "A break", "A place");
		assertThat(out, not(containsString("cancelled")));
	}

	@Test
	public void healthRegainCancelledUnlessAllowed() throws Exception {
		TestServer server = TestServer.fresh();
		String out = server.run("login A", "login B", "A hit B 5", "B regen 2", "look B");
		assertThat(out, containsString("cancelled: B regen 2"));
		assertThat(out, containsString("B at world 0.0 64.0 0.0, health 15.0"));

		TestServer.config("player.AllowHealthRegen", true);
		out = new TestServer().run("login A", "login B", "A hit B 5", "B regen 2");
		assertThat(out, containsString("B has health 17.0"));
	}
}
