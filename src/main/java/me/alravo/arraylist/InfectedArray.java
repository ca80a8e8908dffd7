package me.alravo.arraylist;

import java.util.ArrayList;

/**
 * Holds player names, not Player objects.
 */
public class InfectedArray {
	//Keeps track of the infected people
	//loop through array to check/use it
	public static ArrayList<String> infectedArray = new ArrayList<String>();
}
