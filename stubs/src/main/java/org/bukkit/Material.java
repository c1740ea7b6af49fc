// Stand-in for the server plug-in API (stubs/), not the real API: only the members MineBasic and the console host call.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, DIAMOND, DIAMOND_SWORD, DIAMOND_HELMET
}
