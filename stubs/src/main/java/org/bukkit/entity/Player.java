// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
	final String name;
	public boolean op;
	public Location location;

	public Player(String name) {
		this.name = name;
	}

	public void sendMessage(String message) {
		Server.print("[" + name + "] " + message);
	}

	/**
	 * Grants every permission to ops and none to others; Bukkit checks each permission node.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public Location getLocation() {
		return location;
	}

	public void setVelocity(Vector v) {
		Server.print(name + " flies " + v);
	}

	public void playEffect(Location l, Effect effect, int data) {
		Server.print(name + " sees " + effect);
	}

	public void playSound(Location l, Sound sound, float volume, float pitch) {
		Server.print(name + " hears " + sound);
	}
}
