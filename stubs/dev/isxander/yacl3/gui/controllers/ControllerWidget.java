// Stand-in for YACL's option row: the option's name and its formatted value.
package dev.isxander.yacl3.gui.controllers;

import java.util.function.Function;

import dev.isxander.yacl3.api.Option;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class ControllerWidget<T> extends AbstractWidget {
	protected final Option<T> option;
	protected Function<T, Component> formatter;

	protected ControllerWidget(Option<T> option) {
		super(0, 0, 0, 0, null);
		this.option = option;
	}

	/**
	 * YACL draws name and value apart; here they are joined.
	 */
	@Override
	public Component getMessage() { return option.name().append(": ").append(formatter.apply(option.pendingValue())); }

	public ControllerWidget<T> place(int x, int y, int width, int height) {
		setBounds(x, y, width, height);
		return this;
	}
}
