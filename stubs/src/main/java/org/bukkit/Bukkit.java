// Stand-in for the Bukkit API.
package org.bukkit;

public class Bukkit {
	static final Server server = new Server();

	public static Server getPluginManager() {
		return server;
	}

	public static Server getScheduler() {
		return server;
	}
}
