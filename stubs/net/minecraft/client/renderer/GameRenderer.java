// Stand-in for Minecraft's renderer: the FOV setting that each frame renders with.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

public class GameRenderer {
	private final Minecraft minecraft;

	public GameRenderer(Minecraft minecraft) { this.minecraft = minecraft; }

	public float getFov() { return minecraft.fov; }
}
