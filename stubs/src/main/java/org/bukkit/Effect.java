// Stand-in for the Bukkit API.
package org.bukkit;

public enum Effect {
	COLOURED_DUST
}
