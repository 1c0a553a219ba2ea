// Stand-in for YACL's enum controller, builder and row in one: a click steps to the next value.
package dev.isxander.yacl3.api.controller;

import java.util.function.Function;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.controllers.ControllerWidget;

import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class EnumControllerBuilder<E extends Enum<E>> extends ControllerWidget<E> {
	private E[] values;

	private EnumControllerBuilder(Option<E> option) { super(option); }

	public static <E extends Enum<E>> EnumControllerBuilder<E> create(Option<E> option) { return new EnumControllerBuilder<>(option); }

	/**
	 * Steps forward for any button; YACL steps back on a right click or with Shift held.
	 */
	@Override
	public void onClick(MouseButtonEvent event) { option.requestSet(values[(option.pendingValue().ordinal() + 1) % values.length]); }

	public EnumControllerBuilder<E> enumClass(Class<E> enumClass) {
		values = enumClass.getEnumConstants();
		return this;
	}

	public EnumControllerBuilder<E> formatValue(Function<E, Component> formatter) {
		this.formatter = formatter;
		return this;
	}
}
