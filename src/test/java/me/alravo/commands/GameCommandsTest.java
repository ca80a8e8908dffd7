/*
 * Drives the /inf subcommands through TestServer, which plays console lines against the plugin,
 * and checks the printed lines and the YAML files under plugins/Infected. Every test begins with
 * TestServer.fresh(), which deletes that folder, so no roster, player file or stored point carries
 * over from another test. Where a test needs a config value, it stops the first server, writes
 * config.yml and builds a new TestServer without fresh(), so the plugin enables with the edited
 * file. round() leaves A as an op, the arena at 100 70 100, and A, B, C and D in a started game at
 * the alpha freeze.
 */
package me.alravo.commands;

import static me.alravo.TestServer.file;
import static me.alravo.TestServer.shows;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import java.io.File;

import me.alravo.TestServer;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Test;

public class GameCommandsTest {

	/**
	 * Only the start of the usage line is matched, so the test still passes whatever subcommands
	 * follow; "[A] " is how the stub prints a line sent to player A.
	 */
	private static final String USAGE = "[A] /inf <join|leave|start|";

	@Test
	public void noArgumentsAndUnknownArgumentsShowUsage() throws Exception {
		String out = TestServer.fresh().run("login A", "A /inf");
		// A bare /inf must also say it needs more arguments; an unknown subcommand is only checked
		// for the usage line.
		shows(out, "[A] [Infection] You need more arguments...", USAGE);
		shows(TestServer.fresh().run("login A", "A /inf dance"), USAGE);
	}

	@Test
	public void joinAddsToRosterOnceAndSetsTheFlag() throws Exception {
		TestServer server = TestServer.fresh();
		// The second join must be refused, and list prints the roster as a Java list, so the one
		// joined player shows as "[A] [A]".
		String out = server.run("login A", "A /inf join", "A /inf join", "A /inf list");
		shows(out, "[broadcast] [Infection] A has joined a game of infection.",
				"[A] [Infection] You are already in the game.", "[A] [A]");
		// Joining is also persisted: A's player file must hold game.in true.
		assertEquals(true, file("players/A.yml").getBoolean("game.in"));
	}

	@Test
	public void joinRefusedOnceStartedAndCreativeJoinAlerted() throws Exception {
		TestServer server = TestServer.fresh();
		server.round();
		// round() has already started the game, so a player who logs in afterwards is turned away.
		shows(server.run("login E", "E /inf join"), "[E] [Infection] The game has already started...");
		// The server is stopped before config.yml is rewritten; the new TestServer then enables
		// with CreativeNotifier on, and a creative login makes the join broadcast an alert.
		server.console.server.stop();
		TestServer.config("general.CreativeNotifier", true);
		shows(new TestServer().run("login F creative", "F /inf join"),
				"[broadcast] [Infection] Alert: F is joining Infection in creative mode.");
	}

	@Test
	public void startRefusedWithTooFewPlayersWhenLockedCommencingOrInSession() throws Exception {
		TestServer server = TestServer.fresh();
		// With one player joined and the default minimum of 4, start is refused.
		shows(server.run("login A op", "A /inf join", "A /inf start"), "You need a minimum of 4 person(s) to start.");
		String out = server.run("A /inf lock", "login B", "login C", "login D", "B /inf join", "C /inf join",
				"D /inf join", "B /inf start");
		shows(out, "[A] [Infection] Game locking toggled - true", "[B] [Infection] An admin has locked the game.");
		// While the game is locked, B's start must not begin a countdown, so "closing" cannot
		// appear.
		assertThat(out, not(containsString("closing")));
		out = server.run("A /inf lock", "B /inf start", "C /inf start");
		// Unlocking lets B begin the 20 second countdown, and C's start during it gets the
		// commencing refusal.
		shows(out, "Game locking toggled - false", "The game is closing...", "[C] [Infection] The game is already commencing...");
		// After the 20 second countdown the game is in session, which gives a different refusal.
		shows(server.run("wait 20", "D /inf start"), "[D] [Infection] There is a game already in session.");
	}

	@Test
	public void opCommandsRefusedForNonOp() throws Exception {
		String out = TestServer.fresh().run("login A", "A /inf lock", "A /inf endgame",
				"A /inf setspawn", "A /inf setarena", "A /inf setspectating");
		// A is not an op here; lock and endgame print their own refusals.
		shows(out, "You do have permission to lock/unlock this game.", "Only admin's can force end the game.");
		// The three set commands fall back to the usage line, so its prefix must occur exactly 3
		// times: 3 occurrences split the text into 4 pieces, hence the minus 1.
		assertEquals(3, out.split("/inf <join", -1).length - 1);
		assertThat(out, not(containsString("point set")));
		// A line with no player name runs the command with the server as sender, which is refused
		// with a log line.
		shows(TestServer.fresh().run("/inf endgame"), "[log] Only players can use this command.");
	}

	@Test
	public void statsReadFromThePlayerFile() throws Exception {
		TestServer server = TestServer.fresh();
		// The counts are written before A logs in, so this checks that login keeps existing values
		// and that stats reads them.
		FileConfiguration player = file("players/A.yml");
		player.set("me.haveInfected", 3);
		player.set("me.beenInfected", 2);
		player.save(new File("plugins/Infected/players/A.yml"));
		shows(server.run("login A", "A /inf stats"), "[A] [Infection] You have infected 3 person(s).",
				"[A] [Infection] You have been infected 2 times.");
	}

	@Test
	public void leaveTakesPlayersOffRosterOrTeamAndTellsOthersTheyAreInNoGame() throws Exception {
		TestServer server = TestServer.fresh();
		// X has not joined yet, so leave is refused.
		shows(server.run("login X", "X /inf leave"), "[X] [Infection] You can't leave a game that you are not in.");
		String out = server.run("X /inf join", "X /inf leave", "X /inf list");
		shows(out, "X has left a game of infection.", "[X] []");
		server.round();
		out = server.run("B /inf leave", "B /inf noninfected", "X /inf leave");
		// During the round, B's leave sends B to 0 0 0 and drops B from the survivors, leaving C
		// and D; X, who left earlier, is refused again.
		shows(out, "B has left a game of infection.", "B teleported to world 0.0 0.0 0.0", "[B] [C, D]",
				"[X] [Infection] You can't leave a game that you are not in.");
		assertEquals(false, file("players/B.yml").getBoolean("game.in"));
		// A is the only infected player, so A leaving ends the round with the survivors as
		// winners.
		shows(server.run("A /inf leave"), "A has left a game of infection.", "[broadcast] [Infection] Non-Infected win!");
	}

	@Test
	public void endgameEndsTheRound() throws Exception {
		TestServer server = TestServer.fresh();
		server.round();
		String out = server.run("A /inf endgame", "B /inf noninfected");
		// endgame sends players such as C to 0 0 0 and empties the survivor list.
		shows(out, "[broadcast] [Infection] An admin has ended the game.", "C teleported to world 0.0 0.0 0.0", "[B] []");
		assertEquals(false, file("players/C.yml").getBoolean("game.in"));
	}

	@Test
	public void listsShowRosterInfectedAndSurvivors() throws Exception {
		TestServer server = TestServer.fresh();
		server.round();
		// Once the round runs, the join roster reads empty while A is listed as infected and B, C
		// and D as survivors.
		shows(server.run("B /inf list", "B /inf infected", "B /inf noninfected"), "[B] []", "[B] [A]", "[B] [B, C, D]");
	}

	@Test
	public void setspawnStoresWhereTheOpStandsAndSpawnGoesThere() throws Exception {
		TestServer.fresh().console.server.stop();
		// OverrideWorldSpawn must be on before the start for B's login position to be the stored
		// spawn.
		TestServer.config("general.OverrideWorldSpawn", true);
		TestServer server = new TestServer();
		String out = server.run("login A op", "A move 10.7 65 -3", "A /inf setspawn", "login B", "look B", "B /inf spawn");
		// A stands at x 10.7, and the stored point is 10.0, so spawn.yml keeps whole block
		// coordinates and B is sent to 10.0 65.0 -3.0.
		shows(out, "[A] [Infection] Spawn point set.", "B at world 10.0 65.0 -3.0",
				"B teleported to world 10.0 65.0 -3.0", "[B] [Infection] Teleported to spawn.");
		assertEquals(10, file("spawn.yml").getInt("spawn.x"));
		// Players in a game cannot use spawn.
		shows(server.run("B /inf join", "B /inf spawn"), "[B] [Infection] You cannot go to spawn while in a game.");
	}

	@Test
	public void setarenaStoresWhereTheOpStands() throws Exception {
		shows(TestServer.fresh().run("login A op", "A move 100 70 100", "A /inf setarena"), "[A] [Infection] Arena point set.");
		assertEquals(100, file("arena.yml").getInt("arena.x"));
		// The arena point is stored under arena.x and arena.y as whole numbers.
		assertEquals(70, file("arena.yml").getInt("arena.y"));
	}

	@Test
	public void setspectatingStoresWhereTheOpStandsAndSpectateGoesThere() throws Exception {
		TestServer server = TestServer.fresh();
		String out = server.run("login A op", "A move 5 66 7", "A /inf setspectating", "login B", "B /inf spectate");
		shows(out, "[A] [Infection] Spectator point set.", "B teleported to world 5.0 66.0 7.0",
				"[B] [Infection] Teleported to spectator room.");
		// The spectator point is stored under the key spec, not spectator.
		assertEquals(7, file("spectator.yml").getInt("spec.z"));
		shows(server.run("B /inf join", "B /inf spectate"), "[B] [Infection] You cannot spectate whilst in a game.");
	}

	@Test
	public void helpPages() throws Exception {
		// Both help pages are checked by their title line and one line of body text.
		shows(TestServer.fresh().run("login A", "A /inf commands", "A /inf concept"),
				"[A] [Infection] --- Infected Commands Page ---", "[A] [Infection] /inf spawn - Teleports you to spawn.",
				"[A] [Infection] --- Infected Concept Page ---", "[A] [Infection] Goal: Not to become a zombie.");
	}
}
