// Stand-in for the Bukkit API (stubs/): what the server hands its listeners; the server reads the
// cancel flag once they have run.
package org.bukkit.event;

public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
