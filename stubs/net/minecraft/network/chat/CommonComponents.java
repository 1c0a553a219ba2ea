// Stand-in for Minecraft's shared texts.
package net.minecraft.network.chat;

public final class CommonComponents {
	public static final Component EMPTY = Component.literal("");

	/**
	 * Fixed English text; Minecraft translates it.
	 */
	public static Component optionStatus(boolean on) { return Component.literal(on ? "ON" : "OFF"); }
}
