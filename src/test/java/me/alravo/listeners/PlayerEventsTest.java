/*
 * Checks the plugin's player listeners by playing sign clicks, logins, quits, bow use, hits,
 * deaths, respawns and moves through TestServer, mostly inside a round begun by round(). For each
 * event a listener cancels, the console prints "cancelled: " followed by the line, and the tests
 * read that text, the broadcasts and the player files. round() stops at the alpha freeze, so a
 * test's "wait 15" is what releases alpha A.
 */
package me.alravo.listeners;

import static me.alravo.TestServer.file;
import static me.alravo.TestServer.shows;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import me.alravo.TestServer;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.junit.Test;

public class PlayerEventsTest {

	@Test
	public void joinSignJoinsOtherSignsAreIgnored() throws Exception {
		String out = TestServer.fresh().run("login A", "login B", "A sign [Infected] [Join Game]",
				"A sign [Infected] [Join Game]", "B sign [Shop] [Join Game]", "B sign [infected] [Leave]", "B /inf list");
		// A's second sign gets the already-in message, and B's two signs add no one, so the roster
		// stays [A].
		shows(out, "[broadcast] [Infection] A has joined a game of infection.", "[A] [Infection] You are already in the game.",
				"[B] [A]");
		assertEquals(true, file("players/A.yml").getBoolean("game.in"));
	}

	@Test
	public void loginResetsGameFlagsWritesStatsAndGoesToSpawn() throws Exception {
		TestServer.fresh().console.server.stop();
		// The file is made to say A is in a game and is the alpha; login must clear both flags,
		// add both stat keys and, with TpToSpawnOnEnter on, send A to 0 0 0.
		TestServer.config("general.TpToSpawnOnEnter", true);
		FileConfiguration player = file("players/A.yml");
		player.set("game.in", true);
		player.set("game.isAlpha", true);
		player.save(new File("plugins/Infected/players/A.yml"));
		shows(new TestServer().run("login A"), "A teleported to world 0.0 0.0 0.0");
		player = file("players/A.yml");
		assertFalse(player.getBoolean("game.in") || player.getBoolean("game.isAlpha"));
		assertEquals(Arrays.asList(true, true), Arrays.asList(player.contains("me.beenInfected"), player.contains("me.haveInfected")));
	}

	@Test
	public void quitTakesPlayersOffRosterAndTeamAndErasesTheirFile() throws Exception {
		TestServer server = TestServer.fresh();
		String out = server.run("login E", "E /inf join", "quit E", "login A", "A /inf list");
		shows(out, "[A] []");
		// ErasePlayerFileOnLeave defaults to true, so E's quit deletes the player file.
		assertFalse(new File("plugins/Infected/players/E.yml").exists());
		server.round();
		// Survivor B quits, leaving C and D; after the release, infecting both ends the round.
		// Console prints "error" for any runtime exception, so none may occur.
		out = server.run("quit B", "A /inf noninfected", "wait 15", "A hit C 20", "A hit D 20");
		shows(out, "[A] [C, D]", "Infected win!");
		assertThat(out, not(containsString("error")));
	}

	@Test
	public void bowUseOutsideTheGameLogsOneLineEach() throws Exception {
		TestServer server = TestServer.fresh();
		server.round();
		// B quit and came back, so B is outside the game; the whole log file is compared, so each
		// use must add exactly one line.
		server.run("quit B", "login B", "B use", "B use");
		assertEquals(Arrays.asList("Bow handler not in game.", "Bow handler not in game."),
				Files.readAllLines(Paths.get("plugins/Infected/log.txt")));
	}

	@Test
	public void pvpCancelledInFreezeAndWithinTeamsAllowedAcrossAndOutside() throws Exception {
		TestServer server = TestServer.fresh();
		server.round();
		String out = server.run("A hit B 1", "B hit C 1", "login E", "login F", "E hit F 1", "wait 15",
				"B hit C 1", "A hit B 1", "B hit A 1", "look B");
		shows(out, "cancelled: A hit B 1\n> B hit C 1\ncancelled: B hit C 1", "cancelled: B hit C 1\n> A hit B 1\n> B hit A 1",
				"B at world 100.0 70.0 100.0, health 19.0");
		assertThat(out, not(containsString("cancelled: E hit F")));
		// A's 19 damage takes B from 19 to 0, so B dies and is infected; B hitting A is now within
		// the infected and is cancelled.
		assertThat(server.run("A hit B 19", "B hit A 1"), containsString("cancelled: B hit A 1"));

		// a hit outside the game that another plugin cancelled stays cancelled
		Server host = server.console.server;
		// The event is called directly rather than through Console.fire, so the test reads the
		// cancelled flag itself.
		EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(host.getPlayer("E"), host.getPlayer("F"));
		hit.setCancelled(true);
		host.getPluginManager().callEvent(hit);
		assertTrue(hit.isCancelled());
	}

	@Test
	public void zombieKillInfectsOtherDeathsAreAnnounced() throws Exception {
		TestServer server = TestServer.fresh();
		server.round();
		String out = server.run("wait 15", "A hit B 20", "B /inf infected", "B /inf noninfected", "C die", "C hit A 20");
		// A zombie kill infects the victim, a death with no killer is called suicide, and a
		// survivor killing A is announced as A's death.
		shows(out, "[broadcast] [Infection] A infected B", "[B] [A, B]", "[B] [C, D]",
				"[broadcast] [Infection] C committed suicide.", "[broadcast] [Infection] A has died.");
		// A's total of 2 is 1 beenInfected from being chosen alpha plus 1 haveInfected for B.
		assertEquals(2, file("players/A.yml").getInt("me.beenInfected") + file("players/A.yml").getInt("me.haveInfected"));
		assertEquals(1, file("players/B.yml").getInt("me.beenInfected"));
		assertEquals(true, file("players/B.yml").getBoolean("game.isZombie"));
		// No line may end in "died", so the plain death message must be replaced.
		assertThat(out, not(containsString("died\n")));
	}

	@Test
	public void respawnGivesTheKitOfTheTeamThenTheArenaOrTheSpawnWithNoRound() throws Exception {
		TestServer server = TestServer.fresh();
		server.round();
		String out = server.run("wait 15", "A hit B 20", "C die", "look B", "look C", "wait 1");
		// Right after death, both stand at the world spawn 0 64 0 with full health and their
		// team's kit: B a stone sword, C a bow and four stacks of 64 arrows. One second later,
		// both are moved to the arena.
		shows(out, "B at world 0.0 64.0 0.0, health 20.0, items [STONE_SWORD x1]",
				"C at world 0.0 64.0 0.0, health 20.0, items [BOW x1, ARROW x64, ARROW x64, ARROW x64, ARROW x64]",
				"B teleported to world 100.0 70.0 100.0", "C teleported to world 100.0 70.0 100.0");
		// With the round ended, a death sends B to 0 0 0 instead of the arena.
		shows(server.run("A /inf endgame", "B die"), "B teleported to world 0.0 0.0 0.0");
	}

	@Test
	public void alphaFrozenAndBowsCancelledUntilTheRelease() throws Exception {
		TestServer server = TestServer.fresh();
		server.round();
		String out = server.run("A move 90 70 90", "B move 90 70 90", "B use");
		// While frozen, alpha A's move is undone and A stays at 100 70 100, while survivor B may
		// move; B's bow use is cancelled.
		shows(out, "A is at world 100.0 70.0 100.0", "B is at world 90.0 70.0 90.0", "cancelled: B use");
		out = server.run("wait 15", "A move 90 70 90", "B use");
		shows(out, "A is at world 90.0 70.0 90.0");
		// After the 15 second freeze, neither the move nor the bow use is cancelled.
		assertThat(out, not(containsString("cancelled")));
	}
}
