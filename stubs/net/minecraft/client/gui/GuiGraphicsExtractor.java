// Stand-in for Minecraft's GUI drawing: records each visible text, a line each.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
	public final List<String> drawn = new ArrayList<>();

	public void centeredText(Font font, Component text, int x, int y, int color) { if (color >>> 24 > 0) drawn.add(text.getString()); }
}
