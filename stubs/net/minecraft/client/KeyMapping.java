// Stand-in for Minecraft's key mapping; only mappings registered through Fabric get keys.
package net.minecraft.client;

import java.util.*;

import net.minecraft.resources.Identifier;

public class KeyMapping {
	private static final List<KeyMapping> REGISTERED = new ArrayList<>();

	private final int key;
	private boolean down;
	private int clicks;

	/**
	 * Drops the name and category, which Minecraft uses for saved options and the controls screen.
	 */
	public KeyMapping(String name, int key, Category category) { this.key = key; }

	public boolean isDown() { return down; }

	public static KeyMapping register(KeyMapping mapping) {
		REGISTERED.add(mapping);
		return mapping;
	}

	static void set(int key, boolean down) {
		for (KeyMapping mapping : REGISTERED) {
			if (mapping.key != key) continue;
			if (down) mapping.clicks++;
			mapping.down = down;
		}
	}

	public boolean consumeClick() {
		if (clicks == 0) return false;
		clicks--;
		return true;
	}

	public record Category(Identifier id) {
		public static Category register(Identifier id) { return new Category(id); }
	}
}
