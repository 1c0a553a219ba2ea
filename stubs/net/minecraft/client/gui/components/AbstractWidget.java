// Stand-in for Minecraft's widget: a box with a text; left clicks; no tooltips or focus.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
	protected int x, y, width, height;
	private Component message;

	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		setBounds(x, y, width, height);
		this.message = message;
	}

	public int getX() { return x; }
	public Component getMessage() { return message; }
	public void setMessage(Component message) { this.message = message; }
	/**
	 * Drops the tooltip, which Minecraft shows on hover.
	 */
	public void setTooltip(Tooltip tooltip) { }
	public void setFocused(boolean focused) { }
	public void onClick(MouseButtonEvent event) { }
	protected void onDrag(MouseButtonEvent event, double dragX, double dragY) { }
	public boolean mouseReleased(MouseButtonEvent event) { return false; }
	public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) { return false; }

	protected final void setBounds(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public boolean isMouseOver(double mouseX, double mouseY) {
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		// No active or visible check and no click sound, unlike Minecraft.
		if (event.button() != 0 || !isMouseOver(event.x(), event.y())) return false;
		onClick(event);
		return true;
	}

	public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
		// Drags with any button; Minecraft drags only with the left.
		onDrag(event, deltaX, deltaY);
		return true;
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		graphics.drawn.add(String.format("[%d,%d %dx%d] %s", x, y, width, height, getMessage().getString()));
	}
}
