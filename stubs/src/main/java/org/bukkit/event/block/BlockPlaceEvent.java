// Stand-in for the Bukkit API (stubs/): a player places a block.
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event {
}
