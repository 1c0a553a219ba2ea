// Stand-in for YACL's tick box, builder and row in one: a click flips it.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.controllers.ControllerWidget;

import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.CommonComponents;

public class TickBoxControllerBuilder extends ControllerWidget<Boolean> {
	private TickBoxControllerBuilder(Option<Boolean> option) {
		super(option);
		formatter = CommonComponents::optionStatus;
	}

	public static TickBoxControllerBuilder create(Option<Boolean> option) { return new TickBoxControllerBuilder(option); }

	@Override
	public void onClick(MouseButtonEvent event) { option.requestSet(!option.pendingValue()); }
}
