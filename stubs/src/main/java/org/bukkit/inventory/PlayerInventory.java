// Stand-in for the Bukkit API (stubs/): a player's item slots (the first is the one held) and
// four armour slots.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {

	private final List<ItemStack> items = new ArrayList<ItemStack>();
	private final ItemStack[] armour = new ItemStack[4];

	public PlayerInventory() {
		Arrays.fill(armour, new ItemStack(Material.AIR));
	}

	/**
	 * Unlike Bukkit, which merges stacks and returns what did not fit, this appends.
	 */
	public void addItem(ItemStack... stacks) {
		items.addAll(Arrays.asList(stacks));
	}

	/** Empties the item slots; the armour slots stay. */
	public void clear() {
		items.clear();
	}

	public void setHelmet(ItemStack item) {
		armour[0] = item;
	}

	public void setChestplate(ItemStack item) {
		armour[1] = item;
	}

	public void setLeggings(ItemStack item) {
		armour[2] = item;
	}

	public void setBoots(ItemStack item) {
		armour[3] = item;
	}

	public ItemStack getItemInHand() {
		return items.isEmpty() ? new ItemStack(Material.AIR) : items.get(0);
	}

	/** Takes everything out, armour too, as a death drops it. */
	public List<ItemStack> takeAll() {
		List<ItemStack> all = new ArrayList<ItemStack>(items);
		for (ItemStack worn : armour) {
			if (worn.getType() != Material.AIR) {
				all.add(worn);
			}
		}
		clear();
		Arrays.fill(armour, new ItemStack(Material.AIR));
		return all;
	}

	public String toString() {
		return "items " + items + ", armour " + Arrays.toString(armour);
	}
}
