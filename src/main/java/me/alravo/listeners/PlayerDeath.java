package me.alravo.listeners;

import me.alravo.arraylist.InfectedArray;
import me.alravo.arraylist.NonInfectedArray;
import me.alravo.commands.ChatMessaging;
import me.alravo.configs.ArenaConfig;
import me.alravo.configs.PlayerConfiguration;
import me.alravo.infected.Infected;
import me.alravo.manager.GameCheck;
import me.alravo.manager.GameState;
import me.alravo.manager.Teleporting;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class PlayerDeath implements Listener {
	
	private Infected plugin;
	
	public PlayerDeath(Infected plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event) {
		// A null death message hides the server's default broadcast; the plugin sends its own
		// messages instead.
		event.setDeathMessage(null);
		Player Killer = event.getEntity().getKiller();
		Player TheOneKilled = event.getEntity();
		
		// Reading player
		PlayerConfiguration.readPlayer(TheOneKilled);

		// Checking if game is active
		if(GameState.gameStarted) {
			// Checking for if killer is null
			if(Killer != null) {
				// Checking for if players are in game.
				if(PlayerConfiguration.IsInGame(Killer) && PlayerConfiguration.IsInGame(TheOneKilled)) {
					// Checking for who the killer is & who is killed
					if(PlayerConfiguration.IsAZombie(Killer) && !PlayerConfiguration.IsAZombie(TheOneKilled)) {
						// Turing player into zombie
						ChatMessaging.InformationalMsg(Killer.getName() + " infected " + TheOneKilled.getName());
						// The stored flag and the two name lists are both updated, and they must
						// stay in step: PlayerDamaged reads the lists, while respawn reads the
						// flag.
						PlayerConfiguration.IsZombie(TheOneKilled, true);
						
						// Adding one to infect array
						PlayerConfiguration.addBeenInfected(TheOneKilled);
						// Adding one to who has infected
						PlayerConfiguration.addHaveInfected(Killer);
						
						// Removing from non-infected array
						NonInfectedArray.nonInfectedArray.remove(TheOneKilled.getName());
						// Adding to infected array
						InfectedArray.infectedArray.add(TheOneKilled.getName());
						
						// Reading player
						PlayerConfiguration.readPlayer(TheOneKilled);
						
						event.getDrops().clear();
					} else { // Not an infection, so just announce the death and clear drops
						ChatMessaging.InformationalMsg(TheOneKilled.getName() + " has died.");
						event.getDrops().clear();
					}
				} else { // One of the players was not in the arena!
					ChatMessaging.LogMsg("One of the death sources was not in the game.");
					event.getDrops().clear();
				}
			} else if(PlayerConfiguration.IsInGame(TheOneKilled)) { // Killer was null
				// A death with no killing player, including falls or lava, is announced as a
				// suicide when the player is in the game.
				ChatMessaging.InformationalMsg(TheOneKilled.getName() + " committed suicide.");
				event.getDrops().clear();
			}
			// Checking the game status after the death
			GameCheck.CheckGameStatus();
		} else {
			ChatMessaging.LogMsg("Game not in session... TPing to spawn.");
		}
		// Drops are cleared on every path, including when no game is running.
		event.getDrops().clear();
	}
	
	@EventHandler
	public void onPlayerRespawn(PlayerRespawnEvent e) {
		// Final so the delayed teleport task can use it.
		final Player pRes = e.getPlayer();
		
		PlayerConfiguration.readPlayer(pRes);
		// Set by onPlayerDeath when an infection happens, so a newly infected player respawns with
		// the zombie kit.
		boolean isZombie = PlayerConfiguration.IsAZombie(pRes);
		
		if(GameState.gameStarted) {
			if(PlayerConfiguration.IsInGame(pRes)) {
				if(isZombie) {
					PlayerInventory pInv = pRes.getInventory();
					
					pInv.clear();
					pInv.addItem(new ItemStack(Material.STONE_SWORD, 1));
					pRes.setHealth(20);
				} else if(!isZombie) {
					PlayerInventory pInv = pRes.getInventory();

					pInv.clear();
					pInv.addItem(new ItemStack(Material.BOW, 1));
					pInv.addItem(new ItemStack(Material.ARROW, 64));
					pInv.addItem(new ItemStack(Material.ARROW, 64));
					pInv.addItem(new ItemStack(Material.ARROW, 64));
					pInv.addItem(new ItemStack(Material.ARROW, 64));
					pRes.setHealth(20);
				}
				
				// Teleport to the arena on the next tick, after the respawn completes
				Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					public void run() {
						// Uses the player's current world together with the arena coordinates read
						// from config.
						pRes.teleport(new Location(Bukkit.getWorld(pRes.getLocation().getWorld().getName()), ArenaConfig.arenaX, ArenaConfig.arenaY, ArenaConfig.arenaZ));
					}
				});
			} else {
				ChatMessaging.LogMsg("Player not in game... Teleporting to spawn.");
			}
		} else if(!GameState.gameStarted) {
			
			Teleporting.TpToSpawn(pRes);
			
		}
	}

}
