// Stand-in for Minecraft's mouse: to the open screen, else turning the player and the hotbar.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;

public class MouseHandler {
	private final Minecraft minecraft;
	private double xpos, ypos, accumulatedDX, accumulatedDY;
	private int heldButton = -1;
	// Who took the last wheel step; "mod", as the loop sets it, if this never ran.
	String scrollTaker;

	MouseHandler(Minecraft minecraft) { this.minecraft = minecraft; }

	public void onScroll(double scrollY) {
		Screen screen = minecraft.gui.screen();
		if (screen != null) {
			scrollTaker = screen.mouseScrolled(xpos, ypos, 0, scrollY) ? "screen" : "nobody";
			return;
		}
		minecraft.player.selectedSlot = Math.floorMod(minecraft.player.selectedSlot - (int) Math.signum(scrollY), 9);
		scrollTaker = "hotbar slot " + (minecraft.player.selectedSlot + 1);
	}

	void onMove(double x, double y) {
		double dx = x - xpos, dy = y - ypos;
		xpos = x;
		ypos = y;
		Screen screen = minecraft.gui.screen();
		if (screen == null) {
			accumulatedDX += dx;
			accumulatedDY += dy;
			// Turns the player at each move, where Minecraft turns only with the cursor grabbed,
			// once per frame.
			turnPlayer();
		} else if (heldButton >= 0) {
			screen.mouseDragged(new MouseButtonEvent(x, y, heldButton), dx, dy);
		}
	}

	void onButton(int button, boolean down) {
		heldButton = down ? button : -1;
		Screen screen = minecraft.gui.screen();
		if (screen == null) return;
		MouseButtonEvent event = new MouseButtonEvent(xpos, ypos, button);
		if (down) screen.mouseClicked(event, false);
		else screen.mouseReleased(event);
	}

	public void turnPlayer() {
		double speed = minecraft.sensitivity * 0.6 + 0.2, factor = speed * speed * speed * 8.0;
		minecraft.player.turn(accumulatedDX * factor, accumulatedDY * factor);
		accumulatedDX = accumulatedDY = 0;
	}
}
