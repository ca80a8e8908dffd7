// Stand-in for the Bukkit API (stubs/): the server's one world and its spawn.
package org.bukkit;

public class World {

	private final String name;
	private Location spawn = new Location(this, 0, 64, 0);

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean setSpawnLocation(int x, int y, int z) {
		spawn = new Location(this, x, y, z);
		return true;
	}

	public Location getSpawnLocation() {
		return spawn;
	}
}
