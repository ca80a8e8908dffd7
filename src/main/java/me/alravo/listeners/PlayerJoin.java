/*
 * On each join, clears the player's stored in-game, alpha and zombie flags and writes their stats,
 * then sends them to spawn if the config asks for it.
 */
package me.alravo.listeners;

import me.alravo.configs.PlayerConfiguration;
import me.alravo.configs.PluginConfig;
import me.alravo.infected.Infected;
import me.alravo.manager.Teleporting;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

	private Infected plugin;

	public PlayerJoin(Infected plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onPlayerJoin (PlayerJoinEvent event) {
		Player player = event.getPlayer();

		// Clearing the flags here means whatever was stored for this player earlier does not carry
		// into the new session.
		PlayerConfiguration.InGameStatus(player, false);
		PlayerConfiguration.IsAlpha(player, false);
		PlayerConfiguration.IsZombie(player, false);
		PlayerConfiguration.setStats(player);
		
		if (PluginConfig.TpToSpawnOnEnter) {
			Teleporting.TpToSpawn(player);
		}
	}
}
