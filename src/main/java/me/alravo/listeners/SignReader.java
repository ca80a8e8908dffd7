/*
 * Handles player clicks in two independent checks: an in-game player holding a bow has the
 * interaction cancelled while the timer is in session, and a right-clicked sign whose first line
 * is [Infected] and second line is [Join Game] adds the player to the roster.
 */
package me.alravo.listeners;

import me.alravo.arraylist.AllPlayersArray;
import me.alravo.commands.ChatMessaging;
import me.alravo.configs.PlayerConfiguration;
import me.alravo.configs.PluginConfig;
import me.alravo.configs.PluginLog;
import me.alravo.infected.Infected;
import me.alravo.manager.GameState;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignReader implements Listener {

	private Infected plugin;

	Block sign;
	String[] signText;

	public SignReader(Infected plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void OnPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		
		if(player.getItemInHand().getType() == Material.BOW) {
			if(PlayerConfiguration.IsInGame(player)) {
				if(GameState.tInSession) {
					// Cancelling stops the bow from being used while the timer is running.
					event.setCancelled(true);
				} else {
					// This explicitly un-cancels the event, overriding a cancellation set by an
					// earlier listener.
					event.setCancelled(false);
				}
			} else {
				PluginLog.writeToLog("Bow handler not in game.");
			}
		}
		
		if((event.getAction().equals(Action.RIGHT_CLICK_BLOCK))) {
			BlockState state = event.getClickedBlock().getState();

			if(state instanceof Sign) {
				Sign sign = (Sign)state;
				String[] ln = sign.getLines();
				// Matching ignores case, so "[infected]" on the first line also counts.
				if(!(ln[0].equalsIgnoreCase("[Infected]"))) {
					return;
				} else {
					if (ln[1].equalsIgnoreCase("[Join Game]")) {
						// The roster check comes first, so a listed player gets the
						// already-in-game message even after the game has started.
						if (AllPlayersArray.allPlayers.contains(player.getName())) {
							ChatMessaging.ErrorMsg(player, "You are already in the game.");
						} else if(GameState.gameStarted) {
							ChatMessaging.ErrorMsg(player, "The game has already started...");
						} else {
							// The creative alert is only broadcast; the join still goes ahead.
							if (player.getGameMode() == GameMode.CREATIVE && PluginConfig.CreativeNotifier) {
								ChatMessaging.InformationalMsg("Alert: " + player.getName() + " is joining Infection in creative mode.");
							}
							// Adding to the allPlayers array and turing them into game players in the player's file
							PlayerConfiguration.InGameStatus(player, true);
							// The stored in-game flag and the roster entry are both set, so later
							// handlers that call IsInGame treat this player as in the game.
							AllPlayersArray.addToArray(player.getName());

							ChatMessaging.InformationalMsg(player.getName() +" has joined a game of infection.");
						}
					}
				}
			}
		}
	}
}
