/*
 * Checks block break, block place and player regeneration, first with the defaults, which cancel
 * them, and then with config.yml changed before a new TestServer. In the regeneration case, B is
 * hit for 5, so 20 - 5 = 15 stays while regen is cancelled, and becomes 15 + 2 = 17 once regen is
 * allowed.
 */
package me.alravo.listeners;

import static me.alravo.TestServer.shows;

import me.alravo.TestServer;

import org.junit.Test;

public class ProtectionTest {

	@Test
	public void blockBreakAndPlaceCancelledByDefaultAllowedWhenConfigSaysSo() throws Exception {
		shows(TestServer.fresh().run("login A", "A break", "A place"), "cancelled: A break", "cancelled: A place");

		TestServer.config("block.CancelBlockBreakEvent", false);
		TestServer.config("block.CancelBlockPlaceEvent", false);
		shows(new TestServer().run("login A", "A break", "A place"), "A broke a block", "A placed a block");
	}

	@Test
	public void healthRegainCancelledUnlessAllowed() throws Exception {
		String out = TestServer.fresh().run("login A", "login B", "A hit B 5", "B regen 2", "look B");
		shows(out, "cancelled: B regen 2", "B at world 0.0 64.0 0.0, health 15.0");

		TestServer.config("player.AllowHealthRegen", true);
		shows(new TestServer().run("login A", "login B", "A hit B 5", "B regen 2"), "B has health 17.0");
	}
}
