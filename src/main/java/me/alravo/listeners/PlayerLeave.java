/*
 * When a player quits, clears their stored in-game and zombie flags, ends the round if they were
 * the alpha zombie, takes them out of whichever team list holds them, drops them from the roster,
 * and erases their player file if the config asks for it.
 */
package me.alravo.listeners;

import me.alravo.arraylist.AllPlayersArray;
import me.alravo.arraylist.InfectedArray;
import me.alravo.arraylist.NonInfectedArray;
import me.alravo.configs.PlayerConfiguration;
import me.alravo.configs.PluginConfig;
import me.alravo.infected.Infected;
import me.alravo.manager.GameCheck;
import me.alravo.manager.GameEnding;
import me.alravo.manager.GameState;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeave implements Listener {
	
	private Infected plugin;
	
	public PlayerLeave(Infected plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		
		PlayerConfiguration.InGameStatus(player, false);
		PlayerConfiguration.IsZombie(player, false);
		
		// With no alpha set, alphaZombie is null and equals returns false, so no round is ended.
		if(player.getName().equals(GameState.alphaZombie)) {
			PlayerConfiguration.IsAlpha(player, false);
			// The alpha is cleared before endGame runs.
			GameState.alphaZombie = null;
			
			GameEnding.endGame("The alpha zombie has quit.");
		}
		
		// Each removal is followed by CheckGameStatus so a team emptied by this quit is noticed at
		// once.
		if(InfectedArray.infectedArray.contains(player.getName())) {
			InfectedArray.infectedArray.remove(player.getName());
			GameCheck.CheckGameStatus();
		}
		if(NonInfectedArray.nonInfectedArray.contains(player.getName())) {
			NonInfectedArray.nonInfectedArray.remove(player.getName());
			GameCheck.CheckGameStatus();
		}
		// A roster member quitting before the start is taken off the roster.
		AllPlayersArray.allPlayers.remove(player.getName());
		
		if (PluginConfig.ErasePlayerFileOnLeave) {
			PlayerConfiguration.deletePlayer(player);
		}
	}

}
