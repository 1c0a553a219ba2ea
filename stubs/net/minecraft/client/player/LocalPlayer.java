// Stand-in for Minecraft's player: where it looks and its hotbar slot.
package net.minecraft.client.player;

public class LocalPlayer {
	public float yRot, xRot;
	public int selectedSlot;

	public void turn(double yaw, double pitch) {
		yRot += (float) yaw * 0.15f;
		xRot = Math.clamp(xRot + (float) pitch * 0.15f, -90.0f, 90.0f);
	}
}
