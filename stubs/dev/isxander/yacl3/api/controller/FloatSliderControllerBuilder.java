// Stand-in for YACL's float slider controller, builder and row in one.
package dev.isxander.yacl3.api.controller;

import java.util.function.Function;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.controllers.slider.SliderControllerElement;

import net.minecraft.network.chat.Component;

public class FloatSliderControllerBuilder extends SliderControllerElement {
	private FloatSliderControllerBuilder(Option<Float> option) { super(option); }

	public static FloatSliderControllerBuilder create(Option<Float> option) { return new FloatSliderControllerBuilder(option); }

	public FloatSliderControllerBuilder range(float min, float max) {
		this.min = min;
		this.max = max;
		return this;
	}

	public FloatSliderControllerBuilder step(float step) {
		this.step = step;
		return this;
	}

	/**
	 * Without this call the formatter stays null; YACL has a default format.
	 */
	public FloatSliderControllerBuilder formatValue(Function<Float, Component> formatter) {
		this.formatter = formatter;
		return this;
	}
}
