/*
 * Cancels health regained by a player while PluginConfig.AllowHealthRegen is false. Regain by any
 * entity that is not a Player always goes through, because the check requires the instanceof test
 * to pass.
 */
package me.alravo.listeners;

import me.alravo.configs.PluginConfig;
import me.alravo.infected.Infected;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityRegainHealthEvent;

public class HealthRegen implements Listener {

	private Infected plugin;

	public HealthRegen(Infected plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onHealthRegain(EntityRegainHealthEvent event) {
		// Players regain no health unless the config allows it
		if((event.getEntity() instanceof Player) && !PluginConfig.AllowHealthRegen) {
			event.setCancelled(true);
		}
	}
}
