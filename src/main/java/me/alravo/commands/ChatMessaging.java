/*
 * Formats plugin chat with a blue "[Infection] " prefix: errors go to one player in red, help goes
 * to one player in blue, information is broadcast to everyone in white, and log lines go to the
 * "Minecraft" logger.
 */
package me.alravo.commands;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ChatMessaging {
	
    static Logger log = Logger.getLogger("Minecraft");
    
	public static void ErrorMsg(Player p, String msg) {
		p.sendMessage(ChatColor.BLUE+"[Infection] "+ChatColor.RED+msg);
	}
	
	public static void HelpMsg(Player p, String msg) {
		p.sendMessage(ChatColor.BLUE+"[Infection] "+ChatColor.BLUE+msg);
	}
	
	public static void InformationalMsg(String msg) {
		Bukkit.broadcastMessage(ChatColor.BLUE+"[Infection] "+ChatColor.WHITE+msg);
	}
	
	public static void LogMsg(String msg) {
		log.info(msg);
	}
	
}
