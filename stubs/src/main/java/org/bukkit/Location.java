// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
	final double x, y, z;
	final float yaw;

	public Location(double x, double y, double z, float yaw) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
	}

	String key() {
		return Math.floor(x) + " " + Math.floor(y) + " " + Math.floor(z);
	}

	public Block getBlock() {
		return new Block(Server.blocks.getOrDefault(key(), Material.AIR));
	}

	/**
	 * Bukkit changes this location in place; this stub returns a new one.
	 */
	public Location subtract(double x, double y, double z) {
		return new Location(this.x - x, this.y - y, this.z - z, yaw);
	}

	public Vector getDirection() {
		double r = Math.toRadians(yaw);
		return new Vector(0 - Math.sin(r), 0, Math.cos(r));
	}
}
