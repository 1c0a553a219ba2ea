// Stand-in for YACL's slider row (right half): left press and drag set it, a notch steps it.
package dev.isxander.yacl3.gui.controllers.slider;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.utils.Dimension;
import dev.isxander.yacl3.gui.controllers.ControllerWidget;

import net.minecraft.client.input.MouseButtonEvent;

public class SliderControllerElement extends ControllerWidget<Float> {
	protected float min, max, step;
	private Dimension<Integer> sliderBounds;
	private boolean mouseDown;

	protected SliderControllerElement(Option<Float> option) { super(option); }

	/**
	 * Always true here; YACL answers whether the option is available.
	 */
	public boolean isAvailable() { return true; }
	public void incrementValue(double amount) { set(option.pendingValue() + (float) amount * step); }
	protected void setValueFromMouse(double mouseX) { set(min + (float) ((mouseX - sliderBounds.x()) / sliderBounds.width()) * (max - min)); }
	@Override public boolean isMouseOver(double mouseX, double mouseY) { return super.isMouseOver(mouseX, mouseY); }
	private void set(float value) { option.requestSet(Math.clamp(min + Math.round((value - min) / step) * step, min, max)); }

	@Override
	public ControllerWidget<Float> place(int x, int y, int width, int height) {
		sliderBounds = new Dimension<>(x + width / 2, y, width / 2, height);
		return super.place(x, y, width, height);
	}

	@Override
	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		if (!isAvailable() || event.button() != 0 || !sliderBounds.isPointInside((int) event.x(), (int) event.y())) return false;
		mouseDown = true;
		setValueFromMouse(event.x());
		return true;
	}

	@Override
	public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
		if (!isAvailable() || event.button() != 0 || !mouseDown) return false;
		setValueFromMouse(event.x());
		return true;
	}

	@Override
	public boolean mouseReleased(MouseButtonEvent event) {
		mouseDown = false;
		return true;
	}

	@Override
	public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
		if (!isAvailable() || !isMouseOver(mouseX, mouseY)) return false;
		incrementValue(scrollY);
		return true;
	}
}
