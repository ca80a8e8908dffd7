// Stand-in for the Bukkit API (stubs/): registers listeners and hands each event to every handler
// whose parameter type accepts it.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private record Handler(JavaPlugin plugin, Listener listener, Method method) {
	}

	private final List<Handler> handlers = new ArrayList<Handler>();

	/**
	 * Registers even for a disabled plugin, where Bukkit throws.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Handler(plugin, listener, method));
			}
		}
	}

	/**
	 * Disables the plugin, then drops its listeners and tasks; does nothing for a plugin that is
	 * disabled, or is being disabled.
	 */
	public void disablePlugin(JavaPlugin plugin) {
		if (plugin.isEnabled()) {
			plugin.setEnabled(false);
			unregisterAll(plugin);
			Bukkit.getScheduler().cancelTasks(plugin);
		}
	}

	/** Drops the plugin's listeners; HandlerList hands its call on to here. */
	public void unregisterAll(JavaPlugin plugin) {
		handlers.removeIf(handler -> handler.plugin() == plugin);
	}

	public Set<Listener> getListeners() {
		Set<Listener> listeners = new LinkedHashSet<Listener>();
		for (Handler handler : handlers) {
			listeners.add(handler.listener());
		}
		return listeners;
	}

	/** A handler that throws is reported, and the others still run. */
	public void callEvent(Event event) {
		for (Handler handler : new ArrayList<Handler>(handlers)) {
			if (handler.method().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method().invoke(handler.listener(), event);
				} catch (InvocationTargetException e) {
					Bukkit.getServer().error(e.getCause());
				} catch (IllegalAccessException e) {
					Bukkit.getServer().error(e);
				}
			}
		}
	}
}
