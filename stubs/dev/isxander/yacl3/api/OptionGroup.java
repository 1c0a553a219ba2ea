// Stand-in for YACL's option group, its own builder.
package dev.isxander.yacl3.api;

import java.util.*;

import net.minecraft.network.chat.Component;

public class OptionGroup {
	final List<Option<?>> options = new ArrayList<>();

	public static OptionGroup createBuilder() { return new OptionGroup(); }
	/**
	 * Drops the name that YACL shows above groups.
	 */
	public OptionGroup name(Component name) { return this; }
	public OptionGroup build() { return this; }

	public OptionGroup option(Option<?> option) {
		options.add(option);
		return this;
	}
}
