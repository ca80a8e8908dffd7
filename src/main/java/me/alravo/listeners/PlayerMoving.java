package me.alravo.listeners;

import me.alravo.infected.Infected;
import me.alravo.manager.GameState;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoving implements Listener {
	
	private Infected plugin;
	
	public PlayerMoving(Infected plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		// Resetting the destination to the origin keeps the alpha zombie frozen only while the
		// timer is in session.
		if(e.getPlayer().getName().equals(GameState.alphaZombie) && GameState.tInSession) {
			e.setTo(e.getFrom());
		}
	}

}
