/*
 * Holds the game's shared static state, phase flags plus the alpha zombie's player name, and sets
 * each player's role by writing alpha and zombie flags through PlayerConfiguration before calling
 * readPlayer. GameEnding resets these flags and the alpha name when a game ends.
 */
package me.alravo.manager;

import me.alravo.configs.PlayerConfiguration;
import me.alravo.infected.Infected;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public class GameState {
	public Infected plugin;
	public static boolean gameCommencing = false;
	public static boolean gameStarting = false;
	public static boolean gameStarted = false;
	public static boolean gameHiding = false;
	public static boolean gameLock = false;
	/**
	 * Stores a player name rather than a Player; null means no alpha is set.
	 */
	public static String alphaZombie = null;
	
	public static boolean tInSession;
	
	public GameState(Infected plugin){
		this.plugin = plugin;
	}
	
	public static void initAlpha(String playerName) {
		//Marks the given player as the alpha zombie
		
		Player player = Bukkit.getPlayer(playerName);
		PlayerConfiguration.IsAlpha(player, true);
		PlayerConfiguration.IsZombie(player, true);
		
		PlayerConfiguration.readPlayer(player);
	}
	
	public static void initNonInfected(String playername){
		Player player = Bukkit.getPlayer(playername);
		PlayerConfiguration.IsAlpha(player, false);
		PlayerConfiguration.IsZombie(player, false);
		
		PlayerConfiguration.readPlayer(player);
	}
	
	/**
	 * Unlike initAlpha, this leaves the alpha flag untouched and empties the inventory.
	 */
	public static void initInfected(String playername){
		Player player = Bukkit.getPlayer(playername);
		PlayerConfiguration.IsZombie(player, true);
		
		clearInv(player);
		
		PlayerConfiguration.readPlayer(player);
	}
	
	//Clearing Added Players Inventories
    public static void clearInv(Player p){
    	PlayerInventory pInv = p.getInventory();
		pInv.clear();
    }
    
    /**
     * Bukkit.getPlayer returns null for a player who is not online, so the player must be online
     * here.
     */
    public static void clearInv(String player){
    	Player pl = Bukkit.getPlayer(player);
		PlayerInventory pInv = pl.getInventory();
		pInv.clear();
    }
    
    /**
     * Looks the alpha up by stored name; GameEnding checks alphaZombie for null before calling
     * this.
     */
    public static Player getAlpha(){
    	return Bukkit.getPlayer(alphaZombie);
    }
}
