// Stand-in for Minecraft's renderer: a frame takes the FOV setting and draws the HUD.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

public class GameRenderer {
	private final Minecraft minecraft;

	public GameRenderer(Minecraft minecraft) { this.minecraft = minecraft; }

	public float getFov() { return minecraft.fov; }
}
