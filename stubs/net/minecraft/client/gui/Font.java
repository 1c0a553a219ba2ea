// Stand-in for Minecraft's font; the text drawn here is recorded, not measured.
package net.minecraft.client.gui;

public class Font {
}
