/*
 * Keeps the names of players who joined and, at game start, splits them into sides: the first name
 * becomes the Alpha Zombie and goes into InfectedArray, and every other name goes into
 * NonInfectedArray with the non-infected kit. getAlpha is the entry point and calls
 * getNonInfected, which empties the list. Players are looked up by name through Bukkit.getPlayer,
 * so each name must belong to an online player.
 */
package me.alravo.arraylist;

import java.util.ArrayList;
import java.util.Random;

import me.alravo.commands.ChatMessaging;
import me.alravo.configs.PlayerConfiguration;
import me.alravo.infected.Infected;
import me.alravo.manager.GameState;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class AllPlayersArray {
	
	public Infected plugin;
	public AllPlayersArray(Infected instance) {
		plugin = instance;
	}
	
	/**
	 * Lobby of joined players by name, filled by addToArray and emptied when sides are assigned.
	 */
	public static ArrayList<String> allPlayers = new ArrayList<String>();
	
	public static void addToArray(String s) {
		allPlayers.add(s);
	}
	
	public static Random r;
	
	public static void getAlpha() {
		//the first player in the list becomes the alpha, the rest become non-infected
		for (int i = 0; i < allPlayers.size(); i++) {
			// Only index 0 is ever handled: the alpha is removed and getNonInfected clears the
			// list, so the loop test fails on its next check, and an empty list does nothing.
			GameState.initAlpha(allPlayers.get(i));
			ChatMessaging.InformationalMsg(allPlayers.get(i) +" has been chosen as the Alpha Zombie!");
			InfectedArray.infectedArray.add(allPlayers.get(i));
			GameState.clearInv(allPlayers.get(i));
			giveInfectedClass(allPlayers.get(i));
			GameState.alphaZombie = allPlayers.get(i);
			Player pl = Bukkit.getPlayer(allPlayers.get(i));
			PlayerConfiguration.addBeenInfected(pl);
			// Removing the alpha before calling getNonInfected keeps it from also getting the
			// non-infected kit.
			allPlayers.remove(i);
			getNonInfected();
		}
	}
	
	public static void getNonInfected() {
		for (String element : allPlayers) {
			GameState.initNonInfected(element);
			NonInfectedArray.nonInfectedArray.add(element);
			GameState.clearInv(element);
			giveNonInfectedClass(element);
		}
		allPlayers.clear();
	}
	
	public static void giveInfectedClass(String p) {
		Player player = Bukkit.getPlayer(p);
		clearInv(player);
		PlayerInventory pInv = player.getInventory();
		pInv.addItem(new ItemStack(Material.STONE_SWORD, 1));
		player.setHealth(20);
	}
	
	public static void giveNonInfectedClass(String p) {
		Player player = Bukkit.getPlayer(p);
		PlayerInventory pInv = player.getInventory();
		clearInv(player);
		pInv.addItem(new ItemStack(Material.BOW, 1));
		pInv.addItem(new ItemStack(Material.ARROW, 64));
		pInv.addItem(new ItemStack(Material.ARROW, 64));
		pInv.addItem(new ItemStack(Material.ARROW, 64));
		pInv.addItem(new ItemStack(Material.ARROW, 64));
		pInv.setHelmet(new ItemStack( Material.LEATHER_HELMET ));
		pInv.setChestplate(new ItemStack( Material.LEATHER_CHESTPLATE ));
		pInv.setLeggings(new ItemStack( Material.LEATHER_LEGGINGS ));
		pInv.setBoots(new ItemStack( Material.LEATHER_BOOTS ));
		player.setHealth(20);
	}
	
	public static void clearInv( Player p ) { 
		PlayerInventory pInv = p.getInventory();
		pInv.clear();
	}
	
}
