// Stand-in for the Bukkit API (stubs/): what runs a command; false shows the sender the usage.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
