// Stand-in for the Minecraft server's console (stubs/): starts the server with the plugin, plays one
// player action a line from standard input, and stops the server at the end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class Console {

	public final Server server;

	public Console(PrintStream out) throws Exception {
		server = new Server(out);
		server.start();
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			console.run(line);
		}
		console.server.stop();
	}

	public void run(String line) {
		String[] w = line.trim().split("\\s+");
		if (w[0].isEmpty()) {
			return;
		}
		server.print("> " + line.trim());
		try {
			if (w[0].startsWith("#")) {
				return;
			} else if (w[0].equals("login")) {
				List<String> flags = Arrays.asList(w);
				server.login(w[1], flags.contains("op"), flags.contains("creative") ? GameMode.CREATIVE : GameMode.SURVIVAL);
			} else if (w[0].equals("quit")) {
				server.quit(player(w[1]));
			} else if (w[0].equals("wait")) {
				// Time passes only here: the scheduler runs 20 ticks for each second waited and no
				// task runs between other lines, unlike a live server, whose ticks go on by
				// themselves.
				for (int i = 0; i < 20 * Integer.parseInt(w[1]); i++) {
					server.getScheduler().tick();
				}
			} else if (w[0].equals("look")) {
				Player p = player(w[1]);
				server.print(p.getName() + " at " + p.getLocation() + ", health " + p.getHealth() + ", " + p.getInventory());
			} else if (w[0].startsWith("/")) {
				command(server, w[0].substring(1), Arrays.copyOfRange(w, 1, w.length));
			} else {
				act(player(w[0]), w, line);
			}
		} catch (RuntimeException e) {
			server.error(e);
		}
	}

	private void act(Player p, String[] w, String line) {
		if (w[1].startsWith("/")) {
			command(p, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
		} else if (w[1].equals("sign")) {
			// a line in brackets may hold spaces: [Join Game]
			List<String> lines = new ArrayList<String>();
			Matcher m = Pattern.compile("\\[[^\\]]*\\]|\\S+").matcher(line.trim().split("\\s+", 3)[2]);
			while (m.find()) {
				lines.add(m.group());
			}
			while (lines.size() < 4) {
				lines.add("");
			}
			fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, new Block(new Sign(lines.toArray(new String[0])))), line);
		} else if (w[1].equals("use")) {
			fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, null), line);
		} else if (w[1].equals("hit")) {
			Player target = player(w[2]);
			if (fire(new EntityDamageByEntityEvent(p, target), line)) {
				target.setHealth(target.getHealth() - Double.parseDouble(w[3]));
				if (target.getHealth() <= 0) {
					die(target, p);
				}
			}
		} else if (w[1].equals("die")) {
			die(p, null);
		} else if (w[1].equals("move")) {
			PlayerMoveEvent move = new PlayerMoveEvent(p, p.getLocation(), new Location(p.getWorld(),
					Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
			fire(move, line);
			p.setLocation(move.getTo());
			server.print(p.getName() + " is at " + p.getLocation());
		} else if (w[1].equals("break")) {
			if (fire(new BlockBreakEvent(), line)) {
				server.print(p.getName() + " broke a block");
			}
		} else if (w[1].equals("place")) {
			if (fire(new BlockPlaceEvent(), line)) {
				server.print(p.getName() + " placed a block");
			}
		} else if (w[1].equals("regen")) {
			double amount = Double.parseDouble(w[2]);
			if (fire(new EntityRegainHealthEvent(p), line)) {
				p.setHealth(Math.min(20, p.getHealth() + amount));
				server.print(p.getName() + " has health " + p.getHealth());
			}
		} else {
			server.print("unknown line: " + line);
		}
	}

	private void command(CommandSender sender, String label, String[] args) {
		Command command = server.getPlugin().getCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, label, args);
		}
	}

	/** The inventory drops, then the player respawns at the world spawn. */
	private void die(Player p, Player killer) {
		p.setKiller(killer);
		PlayerDeathEvent death = new PlayerDeathEvent(p, p.getInventory().takeAll());
		server.getPluginManager().callEvent(death);
		if (death.getDeathMessage() != null) {
			server.broadcastMessage(death.getDeathMessage());
		}
		// Unlike a live server, where a dead player waits on the death screen until respawning,
		// the stub puts the player at the world spawn with 20 health at once and only then fires
		// the respawn event.
		p.setLocation(p.getWorld().getSpawnLocation());
		p.setHealth(20);
		server.getPluginManager().callEvent(new PlayerRespawnEvent(p));
	}

	private boolean fire(Event event, String line) {
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			server.print("cancelled: " + line.trim());
		}
		return !event.isCancelled();
	}

	private Player player(String name) {
		Player p = server.getPlayer(name);
		if (p == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}
}
