// Stand-in for the server plug-in API (stubs/), not the real API: only the members MineBasic and the console host call.
package org.bukkit.block;

public class Block {
	private final BlockState state;

	public Block(BlockState state) {
		this.state = state;
	}

	public BlockState getState() {
		return state;
	}
}
