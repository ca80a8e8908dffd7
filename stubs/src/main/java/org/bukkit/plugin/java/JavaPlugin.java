// Stand-in for the Bukkit API (stubs/): a plugin, and the server's loader that makes one from
// plugin.yml.
package org.bukkit.plugin.java;

import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private final Map<String, Command> commands = new HashMap<String, Command>();
	private boolean enabled;

	/**
	 * Loads the main class that plugin.yml names in a class loader of its own, as a server does, so
	 * each start begins with the plugin's static state new.
	 */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(URL pluginYml) throws Exception {
		Map<String, Object> description;
		try (InputStream in = pluginYml.openStream()) {
			description = new Yaml().load(in);
		}
		String yml = pluginYml.toString();
		URL root = new URL(yml.startsWith("jar:") ? yml.substring(4, yml.indexOf("!/"))
				: yml.substring(0, yml.length() - "plugin.yml".length()));
		ClassLoader loader = new URLClassLoader(new URL[] { root }, JavaPlugin.class.getClassLoader()) {
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> found = findLoadedClass(name);
					if (found == null && !name.startsWith("org.bukkit.")) {
						try {
							found = findClass(name);
						} catch (ClassNotFoundException notThePlugins) {
							// the API and the libraries come from the server
						}
					}
					return found != null ? found : super.loadClass(name, resolve);
				}
			}
		};
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		// A plugin.yml without commands throws NullPointerException here; Bukkit accepts a plugin
		// with none.
		for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
			plugin.commands.put(command.getKey(), new Command((String) command.getValue().get("usage")));
		}
		return plugin;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public boolean isEnabled() {
		return enabled;
	}

	/** Runs onEnable or onDisable; the listeners and tasks stay, the plugin manager drops them. */
	public void setEnabled(boolean enabled) {
		if (this.enabled == enabled) {
			return;
		}
		this.enabled = enabled;
		if (enabled) {
			onEnable();
		} else {
			onDisable();
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
