// Stand-in for the Bukkit API (stubs/): a player breaks a block.
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
}
