// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.*;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
	static final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();
	public final Map<String, Command> commands = new HashMap<>();

	public JavaPlugin() {
		plugins.put(getClass(), this);
	}

	public void onEnable() {
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> c) {
		// Returns null for an unregistered class, whereas Bukkit throws IllegalArgumentException.
		return c.cast(plugins.get(c));
	}
}
