package me.alravo.configs;

import java.io.BufferedWriter;
import java.io.FileWriter;

import me.alravo.infected.Infected;

/**
 * This class is used for writing messages to a log file.
 */
public class PluginLog {
	
	private Infected plugin;
	
	/**
	 * Stores the plugin instance.
	 * @param plugin Infected plugin instance
	 */
	public PluginLog(Infected plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Writes a given string to log.txt
	 * @param msg {@code String} to write to the log
	 */
	public static void writeToLog(String msg) {
		
		try {
			// Opened in append mode; each message ends its line.
			FileWriter fStream = new FileWriter("plugins/Infected/log.txt", true);
			BufferedWriter out = new BufferedWriter(fStream);
			out.write(msg);
			out.newLine();
			// close flushes the buffer; if write throws, close is skipped and the stream is left
			// open.
			out.close();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
}
