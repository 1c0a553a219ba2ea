// Stand-in for YACL's config category, its own builder (no tabs shown).
package dev.isxander.yacl3.api;

import java.util.*;

import net.minecraft.network.chat.Component;

public class ConfigCategory {
	final List<Option<?>> options = new ArrayList<>();

	public static ConfigCategory createBuilder() { return new ConfigCategory(); }
	/**
	 * Ignores the name, which YACL shows on the tab.
	 */
	public ConfigCategory name(Component name) { return this; }
	public ConfigCategory tooltip(Component... tooltip) { return this; }
	public ConfigCategory build() { return this; }

	public ConfigCategory group(OptionGroup group) {
		options.addAll(group.options);
		return this;
	}
}
