package me.alravo.manager;

import me.alravo.configs.ArenaConfig;
import me.alravo.configs.SpawnConfig;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Teleporting {
	//initial entering game teleporting
	public static void TpToStartPlayer(Player player){
		
		//Location Setup
		player.teleport(new Location(
				Bukkit.getWorld(player.getLocation().getWorld().getName()), ArenaConfig.arenaX,//x
				ArenaConfig.arenaY,//y
				ArenaConfig.arenaZ//z
		));
	}
	
	//Teleport back to the spawn location
	public static void TpToSpawn(Player player){
		player.teleport(new Location(Bukkit.getWorld(player.getLocation().getWorld().getName()),
				SpawnConfig.spawnX, SpawnConfig.spawnY, SpawnConfig.spawnZ));
	}
}
