// Stand-in for the Bukkit API (stubs/): what a click is.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR
}
