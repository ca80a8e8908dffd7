package me.alravo.manager;

import me.alravo.arraylist.InfectedArray;
import me.alravo.arraylist.NonInfectedArray;
import me.alravo.infected.Infected;

/*
    Checks how many players still play
 */
public class GameCheck {
	/**
	 * Static, so the last GameCheck constructed sets the plugin for every caller.
	 */
	private static Infected plugin;
	public static int fEndCD = 5;
	
	public GameCheck(Infected plugin){
		GameCheck.plugin = plugin;
	}

	/**
	 * Check if all are either infected or not, to stop game play
	 */
	public static void CheckGameStatus() {
		int infectedLeft = InfectedArray.infectedArray.size();
		int nonInfectedLeft = NonInfectedArray.nonInfectedArray.size();

		// An empty infected list is checked first, so if both lists are empty the non-infected are
		// declared the winners.
		if(infectedLeft == 0){
			GameEnding.endGame("Non-Infected win!"); //Inform players who won by a end game method
		}else if(nonInfectedLeft == 0){
			GameEnding.endGame("Infected win!");
		}
	}

	public static void CheckStatusAfterTime(){
		int infectedLeft = InfectedArray.infectedArray.size();
		int nonInfectedLeft = NonInfectedArray.nonInfectedArray.size();

		// Between them these two tests cover every pair of sizes, so after the time runs out the
		// non-infected always win and the final else is never reached.
		if(infectedLeft >= nonInfectedLeft){
			GameEnding.endGame("Non-Infected win!");
		}else if(nonInfectedLeft >= infectedLeft){
			GameEnding.endGame("Non-Infected win!");
		}else{
		    CheckGameStatus();
		}
	}
}
