package me.alravo.manager;

import me.alravo.arraylist.AllPlayersArray;
import me.alravo.arraylist.InfectedArray;
import me.alravo.arraylist.NonInfectedArray;
import me.alravo.commands.ChatMessaging;
import me.alravo.configs.PlayerConfiguration;
import me.alravo.infected.Infected;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class GameEnding {
	//This is the class that ends the game
	
	private static Infected plugin;
	
	public GameEnding(Infected plugin){
		GameEnding.plugin = plugin;
	}
	
	//The ending method
	public static void endGame(String msg){
		
		//Making sure all states are now false
		GameState.gameCommencing = false;
		GameState.gameStarting = false;
		GameState.gameStarted = false;
		GameState.gameHiding = false;
		
		//Clear out the alphaZombie metadata
		if(GameState.alphaZombie != null){
			// Clears the alpha flag through the name while it is still set; getAlpha resolves the
			// player from alphaZombie, so nulling it first would lose the player.
			PlayerConfiguration.IsAlpha(GameState.getAlpha(), false);
			GameState.alphaZombie = null;
		}else{
			ChatMessaging.LogMsg("Alpha Zombie was already null.");
		}
		
		//Going through our teams and erasing all data
		for(String p : InfectedArray.infectedArray){
			eraseData(p);
		}
		for(String p : NonInfectedArray.nonInfectedArray){
			eraseData(p);
		}
		
		//Clearing all of our ArrayList
		AllPlayersArray.allPlayers.clear();
		NonInfectedArray.nonInfectedArray.clear();
		InfectedArray.infectedArray.clear();
		
		// Stops the timer task so it cannot fire again once the game has ended.
		Bukkit.getServer().getScheduler().cancelTask(Infected.timeTask);
		
		//Informational message
		ChatMessaging.InformationalMsg(msg);
	}
	
	public static void eraseData(String p){
		// Bukkit.getPlayer finds only online players, so a listed player who has gone offline
		// makes this lookup return null.
		Player player = Bukkit.getPlayer(p);
		
		//Clearing their Inventory
		AllPlayersArray.clearInv(player);
		
		//Erase their MetaData from their player
		PlayerConfiguration.InGameStatus(player, false);
		PlayerConfiguration.IsAlpha(player, false);
		PlayerConfiguration.IsZombie(player, false);
		
		PlayerInventory pInv = player.getInventory();
		// Armour slots are emptied one by one, in addition to the inventory clear above.
		pInv.setHelmet(new ItemStack(Material.AIR));
		pInv.setChestplate(new ItemStack(Material.AIR));
		pInv.setLeggings(new ItemStack(Material.AIR));
		pInv.setBoots(new ItemStack(Material.AIR));
		
		//Teleport them back to original spawn location
		Teleporting.TpToSpawn(player);
	}
}
