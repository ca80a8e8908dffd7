package me.alravo.arraylist;

import java.util.ArrayList;

/**
 * Holds player names, not Player objects.
 */
public class NonInfectedArray {
	//Keeps track of the non-infected people
	//loop through array to check/use it
	public static ArrayList<String> nonInfectedArray = new ArrayList<String>();
}
