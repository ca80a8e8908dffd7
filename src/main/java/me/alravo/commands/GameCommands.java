/*
 * Handles the plugin's one-argument subcommands for players: joining and leaving, starting a game,
 * admin lock, forced end and point setup, teleports, stats, and list and help pages. A start
 * request passes lock, running, countdown and player-count checks, then schedules a
 * once-per-second countdown. At zero it sets the started flag, teleports everyone in
 * AllPlayersArray through TpAll, which also begins a 15-second freeze timer, and only then calls
 * AllPlayersArray.getAlpha to split players into sides. State is shared through static lists and
 * GameState flags, and the constructor must have set the static plugin field before either timer
 * is scheduled.
 */
package me.alravo.commands;

import me.alravo.arraylist.AllPlayersArray;
import me.alravo.arraylist.InfectedArray;
import me.alravo.arraylist.NonInfectedArray;
import me.alravo.configs.ArenaConfig;
import me.alravo.configs.PlayerConfiguration;
import me.alravo.configs.PluginConfig;
import me.alravo.configs.SpawnConfig;
import me.alravo.configs.SpectatorConfig;
import me.alravo.infected.Infected;
import me.alravo.manager.GameCheck;
import me.alravo.manager.GameEnding;
import me.alravo.manager.GameState;
import me.alravo.manager.Teleporting;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GameCommands implements CommandExecutor {

	/**
	 * Static so the static timer methods can reach it; each new instance overwrites it.
	 */
	private static Infected plugin;
	
	public GameCommands(Infected instance){
	    plugin = instance;
	}
	
	public int cDown;
	public int time;
	/**
	 * Scheduler ids are kept so each task can cancel itself from inside its own Runnable.
	 */
	public static int taskID, task2ID;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Every sub-command acts on the sender as a player, so the console is turned away.
		if (!(sender instanceof Player)) {
			ChatMessaging.LogMsg("Only players can use this command.");
			return true;
		}
		Player player = (Player)sender;
		
		// With no arguments the player is warned, and execution then falls through to the final
		// return false, which Bukkit answers with the command's usage text.
		if (args.length == 0) {
			//print an error to help them
			ChatMessaging.ErrorMsg(player, "You need more arguments...");
		}
		// Only exactly one argument is handled; longer argument lists also reach return false.
		if (args.length == 1) {
			if (args[0].equalsIgnoreCase("start")) {
				int nStart = PluginConfig.NumberOfPlayersToStart;
				// Checks run in a fixed order, so a locked game reports the lock even while a game
				// is running or counting down.
				if (!GameState.gameLock) {
					if (!GameState.gameStarted) {
						if (!GameState.gameCommencing) {
							if (AllPlayersArray.allPlayers.size() >= nStart) {
								
								ChatMessaging.InformationalMsg("The game is closing... 20 seconds until the game starts.");
								// Set before scheduling, so a second start during the countdown is
								// refused with the commencing message.
								GameState.gameCommencing = true;
								
								//countdown, ticking once per second
								time = 20;
								// Runs every 20 ticks, about one second, starting at once. Each
								// run decrements first, so the first run leaves 19. Announcements
								// come at 10, 5, 4, 3, 2 and 1, and the game begins when time
								// reaches 0, about 20 seconds after the command.
								taskID = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable()
								{
						        public void run()
						        {
					                if (time != -1)
					                {
					                    time -= 1;
					                    
					                    if (time == 20){
					                        ChatMessaging.InformationalMsg("Game closing. 20 seconds until start.");
					                    } 
					                    else if (time == 10) {
					                    	ChatMessaging.InformationalMsg("10 seconds until start.");
					                    }
					                    else if (time == 5) {
					                    	ChatMessaging.InformationalMsg("5 seconds until start.");
					                    }
					                    else if (time == 4) {
					                    	ChatMessaging.InformationalMsg("4 seconds until start.");
					                    }
					                    else if (time == 3) {
					                    	ChatMessaging.InformationalMsg("3 seconds until start.");
					                    }
					                    else if (time == 2) {
					                    	ChatMessaging.InformationalMsg("2 seconds until start.");
					                    }
					                    else if (time == 1) {
					                    	ChatMessaging.InformationalMsg("1 seconds until start.");
					                    }
					                    else if (time == 0) {
					                    	ChatMessaging.InformationalMsg("Game closed.");
					                    	GameState.gameCommencing = false;
					                    	GameState.gameStarting = false;
											GameState.gameStarted = true;
											// TpAll must run before getAlpha, because getAlpha
											// empties allPlayers and nobody would be teleported
											// afterwards.
											TpAll();
											AllPlayersArray.getAlpha();
											// Cancelling stops the task; without it the task would
											// keep running every second, and only the time != -1
											// guard would stop further decrements at -1.
											cancelTimer(taskID);
					                    }
					                }
					            }
					        }, 0L, 20L);
								
								return true;
							}
							//report error
							ChatMessaging.ErrorMsg(player, "You need a minimum of "+PluginConfig.NumberOfPlayersToStart+" person(s) to start.");
							return true;
						}
						//already on
						ChatMessaging.ErrorMsg(player, "The game is already commencing...");
						return true;
					}
					//started
					ChatMessaging.ErrorMsg(player, "There is a game already in session.");
					return true;
				}
				//locked
				ChatMessaging.ErrorMsg(player, "An admin has locked the game.");
				return true;
			}
			if (args[0].equalsIgnoreCase("lock")) {
				if (player.isOp()) {
					// Each use by an operator flips the lock, and the new value is shown to that
					// operator.
					GameState.gameLock = !GameState.gameLock;
					ChatMessaging.ErrorMsg(player, "Game locking toggled - "+GameState.gameLock);
					return true;
				}
				//not admin
				ChatMessaging.ErrorMsg(player, "You do have permission to lock/unlock this game.");
				return true;
			}
			if (args[0].equalsIgnoreCase("stats")) {
				int haveInfected = PlayerConfiguration.haveInfected(player);
				int beenInfected = PlayerConfiguration.beenInfected(player); 
				ChatMessaging.HelpMsg(player, "--= "+player.getName()+"'s stats =--");
				ChatMessaging.HelpMsg(player, "You have infected "+haveInfected+" person(s).");
				ChatMessaging.HelpMsg(player, "You have been infected "+beenInfected+" times.");
				ChatMessaging.HelpMsg(player, "--= "+player.getName()+"'s stats =--");
				return true;
			}
			if (args[0].equalsIgnoreCase("leave")) {
				// After start, players are held in the side lists; before start, they are only in
				// allPlayers, so the two cases need separate branches.
				if (GameState.gameStarted && (InfectedArray.infectedArray.contains(player.getName())
						|| NonInfectedArray.nonInfectedArray.contains(player.getName()))) {
					if (InfectedArray.infectedArray.contains(player.getName())) {
						ChatMessaging.InformationalMsg(player.getName()+" has left a game of infection.");
						PlayerConfiguration.InGameStatus(player, false);
						InfectedArray.infectedArray.remove(player.getName());
						GameEnding.eraseData(player.getName());
						// Status is re-checked only in the started branches because a side has
						// lost a member; the lobby branch below has no sides to check.
						GameCheck.CheckGameStatus();
					} else 
					if (NonInfectedArray.nonInfectedArray.contains(player.getName())) {
						ChatMessaging.InformationalMsg(player.getName()+" has left a game of infection.");
						PlayerConfiguration.InGameStatus(player, false);
						NonInfectedArray.nonInfectedArray.remove(player.getName());
						GameEnding.eraseData(player.getName());
						GameCheck.CheckGameStatus();
					}
				} else if (!GameState.gameStarted && AllPlayersArray.allPlayers.contains(player.getName())) {
					if (AllPlayersArray.allPlayers.contains(player.getName())) {
						ChatMessaging.InformationalMsg(player.getName()+" has left a game of infection.");
						PlayerConfiguration.InGameStatus(player, false);
						AllPlayersArray.allPlayers.remove(player.getName());
						GameEnding.eraseData(player.getName());
					}
				} else {
					//not in game
					ChatMessaging.ErrorMsg(player, "You can't leave a game that you are not in.");
				}
				
				return true;
			}
			if (args[0].equalsIgnoreCase("endgame")) {
				if (player.isOp()) {
					GameEnding.endGame("An admin has ended the game.");
				} else {
					ChatMessaging.ErrorMsg(player, "Only admin's can force end the game.");
				}
				return true;
			}
			if (args[0].equalsIgnoreCase("list")) {
				//global players list
				//view who is in game
				player.sendMessage(""+AllPlayersArray.allPlayers);
				return true;
			}
			if (args[0].equalsIgnoreCase("infected")) {
				//global infected list
				player.sendMessage(""+InfectedArray.infectedArray);
				return true;
			}
			if (args[0].equalsIgnoreCase("noninfected")) {
				//global noninfected list
				player.sendMessage(""+NonInfectedArray.nonInfectedArray);
				return true;
			}
			// Non-operators fail this test and fall through to return false instead of getting a
			// permission message.
			if (args[0].equalsIgnoreCase("setspawn") && player.isOp()) {
				//set the Spawnpoint for the game
				int uX = (int)player.getLocation().getX();
				int uY = (int)player.getLocation().getY();
				int uZ = (int)player.getLocation().getZ();
				player.sendMessage(ChatColor.BLUE+"[Infection] "+ChatColor.GREEN+"Spawn point set.");
				SpawnConfig.setSpawn(uX, uY, uZ);
				// When the config asks for it, the world spawn is also moved to the same truncated
				// point.
				if (PluginConfig.OverrideWorldSpawn) {
					player.getWorld().setSpawnLocation(uX, uY, uZ);
				}
				SpawnConfig.readSpawn();
				return true;
			}
			if (args[0].equalsIgnoreCase("setarena") && player.isOp()) {
				//set the arena point for the game
				int uX = (int)player.getLocation().getX();
				int uY = (int)player.getLocation().getY();
				int uZ = (int)player.getLocation().getZ();
				player.sendMessage(ChatColor.BLUE+"[Infection] "+ChatColor.GREEN+"Arena point set.");
				ArenaConfig.setSpawn(uX, uY, uZ);			
				ArenaConfig.readSpawn();
				return true;
			}
			if (args[0].equalsIgnoreCase("spectate")) {
				if (!PlayerConfiguration.IsInGame(player)) {
					// The stored spectator coordinates are applied in whatever world the player is
					// currently in.
					player.teleport(new Location(Bukkit.getWorld(player.getLocation().getWorld().getName()), SpectatorConfig.specX, SpectatorConfig.specY, SpectatorConfig.specZ));
					ChatMessaging.HelpMsg(player, "Teleported to spectator room.");
					return true;
				} else {
					ChatMessaging.ErrorMsg(player, "You cannot spectate whilst in a game.");
					return true;
				}
			}
			if (args[0].equalsIgnoreCase("spawn")) {
				if (!PlayerConfiguration.IsInGame(player)) {
					// As with spectate, the saved spawn coordinates are used in the player's
					// current world.
					player.teleport(new Location(Bukkit.getWorld(player.getLocation().getWorld().getName()), SpawnConfig.spawnX, SpawnConfig.spawnY, SpawnConfig.spawnZ));
					ChatMessaging.HelpMsg(player, "Teleported to spawn.");
					return true;
				} else {
					ChatMessaging.ErrorMsg(player, "You cannot go to spawn while in a game.");
					return true;
				}
			}
			if (args[0].equalsIgnoreCase("setspectating") && player.isOp()) {
				int uX = (int)player.getLocation().getX();
				int uY = (int)player.getLocation().getY();
				int uZ = (int)player.getLocation().getZ();
				player.sendMessage(ChatColor.BLUE+"[Infection] "+ChatColor.GREEN+"Spectator point set.");
				SpectatorConfig.setSpawn(uX, uY, uZ);			
				SpectatorConfig.readSpawn();
				return true;
			}
			if (args[0].equalsIgnoreCase("join")) {
				// Only the lobby list is checked; a player already on a side after start is caught
				// by the gameStarted test below instead.
				if (AllPlayersArray.allPlayers.contains(player.getName())) {
					ChatMessaging.ErrorMsg(player, "You are already in the game.");
					return true;
				}
				
				if (GameState.gameStarted) {
					ChatMessaging.ErrorMsg(player, "The game has already started...");
					return true;
				}
				
				// Creative players are still let in; the config flag only decides whether everyone
				// is warned.
				if (player.getGameMode() == GameMode.CREATIVE && PluginConfig.CreativeNotifier) {
					ChatMessaging.InformationalMsg("Alert: "+player.getName()+" is joining Infection in creative mode.");
				}
				
				PlayerConfiguration.InGameStatus(player, true);
				AllPlayersArray.addToArray(player.getName());
				ChatMessaging.InformationalMsg(player.getName()+" has joined a game of infection.");
				return true;
			}
			if (args[0].equalsIgnoreCase("commands")) {
				//Simple Commands page
				ChatMessaging.HelpMsg(player, "--- Infected Commands Page ---");
				ChatMessaging.HelpMsg(player, "/inf infected - List alive infected");
				ChatMessaging.HelpMsg(player, "/inf noninfected - List alive non-infected");
				ChatMessaging.HelpMsg(player, "/inf leave - Leave the current game");
				ChatMessaging.HelpMsg(player, "/inf start - Starts a game with 4/more people");
				ChatMessaging.HelpMsg(player, "/inf spectate - Teleports you to the spectator box.");
				ChatMessaging.HelpMsg(player, "/inf spawn - Teleports you to spawn.");
				return true;
			}
			if (args[0].equalsIgnoreCase("concept")) {
				//Simple Concept page
				ChatMessaging.HelpMsg(player, "--- Infected Concept Page ---");
				ChatMessaging.HelpMsg(player, "Welcome to the Minecraft version of: Infection.");
				ChatMessaging.HelpMsg(player, "Infection, based off of MW3, takes all of the players, Randomly picks one to be the 'Alpha Zombie.' The rest of the people attempt to hide, and stay away from the 'Alpha Zombie.' When the 'Alpha Zombie' hits you, you become 'Infected.' When 'Infected,' your goal then is to infect others.");
				ChatMessaging.HelpMsg(player, "Goal: Not to become a zombie.");
				return true;
			}
		}
		// Unknown subcommands, zero or several arguments, and operator-only subcommands run by
		// non-operators all end here.
		return false;
	}

	
	/**
	 * Teleports every lobby player to the start point, then starts the freeze timer; it must run
	 * while allPlayers still holds the names.
	 */
	public static void TpAll() {
		for (String p : AllPlayersArray.allPlayers) {
			Teleporting.TpToStartPlayer(convertToPlayer(p));
		}
		startTimer();
	}
	
	/**
	 * Looks up an online player by name; the result goes straight to the teleport call.
	 */
	public static Player convertToPlayer(String p) {
		return Bukkit.getPlayer(p);
	}
	
	public static void cancelTimer(int id) {
		Bukkit.getScheduler().cancelTask(id);
	}
	
	/**
	 * During the freeze GameState.tInSession is true. The delayed task runs once after 300 ticks,
	 * about 15 seconds, clears the flag and hands over to the plugin's time limit.
	 */
	public static void startTimer() {
		ChatMessaging.InformationalMsg("Alpha Zombie is frozen... You have 15 seconds.");
		GameState.tInSession = true;
		task2ID = plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			public void run() {
				ChatMessaging.InformationalMsg("Alpha Zombie is released... Hope you're prepared!");
				GameState.tInSession = false;
				cancelTimer(task2ID);
				plugin.startTimeLimit();
		    }
			}, 300L);
	}
	
}
