// Stand-in for Minecraft's screen: widgets laid out by init; the pressed one takes drag and release.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft;
	protected Font font;
	protected int width, height;
	private final List<AbstractWidget> widgets = new ArrayList<>();
	private AbstractWidget dragging;

	protected Screen(Component title) { this.title = title; }

	public Component getTitle() { return title; }
	protected void init() { }
	public void extractTransparentBackground(GuiGraphicsExtractor graphics) { }
	public void onClose() { minecraft.setScreenAndShow(null); }

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		widgets.clear();
		init();
	}

	protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
		widgets.add(widget);
		return widget;
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget widget : widgets) widget.extractRenderState(graphics, mouseX, mouseY, partialTick);
	}

	public boolean keyPressed(int key) {
		// Escape always closes here; Minecraft first asks shouldCloseOnEsc and also moves focus on
		// Tab.
		if (key != 256) return false; // Escape
		onClose();
		return true;
	}

	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		// Any taken button starts a drag here, where Minecraft drags only with the left one and
		// also focuses that widget.
		dragging = widgets.stream().filter(widget -> widget.mouseClicked(event, doubleClick)).findFirst().orElse(null);
		return dragging != null;
	}

	public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
		return dragging != null && dragging.mouseDragged(event, deltaX, deltaY);
	}

	public boolean mouseReleased(MouseButtonEvent event) {
		AbstractWidget widget = dragging;
		dragging = null;
		return widget != null && widget.mouseReleased(event);
	}

	public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
		return widgets.stream().anyMatch(widget -> widget.mouseScrolled(mouseX, mouseY, scrollX, scrollY));
	}
}
