/*
 * Cancels each block break while PluginConfig.CancelBlockBreakEvent is true and each block place
 * while CancelBlockPlaceEvent is true. Both static flags are read again at every event, so there
 * is no cached copy here.
 */
package me.alravo.listeners;

import me.alravo.configs.PluginConfig;
import me.alravo.infected.Infected;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockChecker implements Listener {

	private Infected plugin;

	public BlockChecker(Infected plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		if(PluginConfig.CancelBlockBreakEvent) {
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {
		if(PluginConfig.CancelBlockPlaceEvent) {
			event.setCancelled(true);
		}
	}
}
