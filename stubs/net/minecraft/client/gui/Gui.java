// Stand-in for Minecraft's in-game GUI: the HUD (recording if drawn) and the open screen.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

public class Gui {
	public Screen screen;
	public boolean hudDrawn;

	public Screen screen() { return screen; }
	public void render() { hudDrawn = true; }
}
