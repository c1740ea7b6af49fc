// Stand-in for the server plug-in API (stubs/), not the real API: only the members MineBasic and the console host call.
package org.bukkit;

public enum ChatColor {
	DARK_GREEN('2'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
