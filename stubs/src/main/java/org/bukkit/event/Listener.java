// Stand-in for the Bukkit API (stubs/): the marker of a class that holds event handlers.
package org.bukkit.event;

public interface Listener {
}
