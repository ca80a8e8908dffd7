/*
 * Follows a round from round()'s 20 second countdown through the 15 second alpha freeze to each
 * way it ends: time running out, the last survivor infected, or the alpha quitting. The checks
 * read the broadcasts, the inventories and armour printed by look, and the player files.
 */
package me.alravo.manager;

import static me.alravo.TestServer.file;
import static me.alravo.TestServer.shows;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import me.alravo.TestServer;

import org.junit.Test;

public class RoundTest {

	@Test
	public void roundRunsFromCountdownThroughFreezeToTimeOut() throws Exception {
		TestServer server = TestServer.fresh();
		String out = server.round();
		shows(out, "The game is closing... 20 seconds until the game starts.", "10 seconds until start.",
				"5 seconds until start.", "1 seconds until start.", "Game closed.",
				"A teleported to world 100.0 70.0 100.0", "D teleported to world 100.0 70.0 100.0",
				"Alpha Zombie is frozen... You have 15 seconds.", "A has been chosen as the Alpha Zombie!");
		// Being chosen alpha counts as one infection, for A only.
		assertEquals(1, file("players/A.yml").getInt("me.beenInfected"));
		assertEquals(0, file("players/B.yml").getInt("me.beenInfected"));
		out = server.run("look A", "look B", "wait 15");
		// After the freeze, alpha A carries only a stone sword and no armour, while each survivor
		// gets a bow, four stacks of 64 arrows and full leather armour.
		shows(out, "A at world 100.0 70.0 100.0, health 20.0, items [STONE_SWORD x1], armour [AIR, AIR, AIR, AIR]",
				"B at world 100.0 70.0 100.0, health 20.0, items [BOW x1, ARROW x64, ARROW x64, ARROW x64, ARROW x64], "
						+ "armour [LEATHER_HELMET x1, LEATHER_CHESTPLATE x1, LEATHER_LEGGINGS x1, LEATHER_BOOTS x1]",
				"Alpha Zombie is released... Hope you're prepared!", "Time left: 15 seconds.");
		out = server.run("wait 20", "look B", "B /inf list", "B /inf infected");
		// The next 20 seconds run the round timer out: the survivors win, and B is stripped, sent
		// to 0 0 0 and taken off the roster.
		shows(out, "Time left: 5 seconds.", "Time left: 1 second.", "Time ran out.", "[broadcast] [Infection] Non-Infected win!",
				"B teleported to world 0.0 0.0 0.0", "B at world 0.0 0.0 0.0, health 20.0, items [], armour [AIR, AIR, AIR, AIR]",
				"[B] []");
		// Everything after "Time ran out." is checked, so no countdown line may fire once the
		// round has ended.
		assertThat(out.substring(out.indexOf("Time ran out.")), not(containsString("Time left")));
	}

	@Test
	public void lastSurvivorInfectedEndsTheRoundForTheInfected() throws Exception {
		TestServer server = TestServer.fresh();
		server.round();
		String out = server.run("wait 15", "A hit B 20", "A hit C 20");
		// Infecting two of the three survivors must not end the round.
		assertThat(out, not(containsString("win!")));
		out = server.run("A hit D 20", "A /inf noninfected");
		// Infecting D, the last survivor, ends it for the infected, sends A home and empties the
		// survivor list.
		shows(out, "A infected D", "[broadcast] [Infection] Infected win!", "A teleported to world 0.0 0.0 0.0", "[A] []");
		assertEquals(false, file("players/D.yml").getBoolean("game.in"));
	}

	@Test
	public void alphaQuittingEndsTheRound() throws Exception {
		TestServer server = TestServer.fresh();
		server.round();
		String out = server.run("quit A", "B /inf noninfected");
		// The alpha's quit ends the round at once, sending B home and emptying the list without a
		// runtime exception.
		shows(out, "[broadcast] [Infection] The alpha zombie has quit.", "B teleported to world 0.0 0.0 0.0", "[B] []");
		assertThat(out, not(containsString("error")));
	}
}
