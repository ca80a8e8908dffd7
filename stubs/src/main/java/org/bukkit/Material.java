// Stand-in for the Bukkit API (stubs/): the item types the plugin hands out.
package org.bukkit;

public enum Material {
	/**
	 * Bukkit defines many more materials.
	 */
	AIR, STONE_SWORD, BOW, ARROW, LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS
}
