package me.alravo.listeners;

import me.alravo.arraylist.InfectedArray;
import me.alravo.arraylist.NonInfectedArray;
import me.alravo.configs.PlayerConfiguration;
import me.alravo.infected.Infected;
import me.alravo.manager.GameState;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class PlayerDamaged implements Listener {

	private Infected plugin;

	public PlayerDamaged(Infected plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onDamageReceived(EntityDamageEvent event) {
		// Only player-against-player hits are handled; other damage sources pass through
		// unchanged.
		if(event instanceof EntityDamageByEntityEvent) {
			EntityDamageByEntityEvent nEvent = (EntityDamageByEntityEvent) event;
			
			if((nEvent.getEntity() instanceof Player) && (nEvent.getDamager() instanceof Player)) {
				
				Player damaged = (Player)nEvent.getEntity();
				Player damager = (Player)nEvent.getDamager();
				
				// Check for if the players are in an arena
				if((PlayerConfiguration.IsInGame(damaged) && PlayerConfiguration.IsInGame(damager))) {
					
					// While the timer is in session, all PvP between players is cancelled
					if(GameState.tInSession) {
						event.setCancelled(true);
						nEvent.setCancelled(true);
					} else { // Otherwise cancel damage only between teammates
						// Hits are blocked when both players are survivors or both are infected;
						// only hits across the two teams go through.
						if(NonInfectedArray.nonInfectedArray.contains(damaged.getName()) && NonInfectedArray.nonInfectedArray.contains(damager.getName())) {
							event.setCancelled(true);
							nEvent.setCancelled(true);
						} else if (InfectedArray.infectedArray.contains(damaged.getName()) && InfectedArray.infectedArray.contains(damager.getName())) {
							event.setCancelled(true);
							nEvent.setCancelled(true);
						} else {
							// Explicitly un-cancels, which overrides any cancel set by an earlier
							// listener.
							event.setCancelled(false);
							nEvent.setCancelled(false);
						}
					}
					
				} // Players not both in the arena: the hit is left as other plugins set it
			}
		}
		
	}
}
