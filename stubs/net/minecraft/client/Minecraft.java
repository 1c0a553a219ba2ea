// Stand-in for Minecraft's client, driven by one text command a line (see README).
package net.minecraft.client;

import java.io.*;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;

public class Minecraft {
	private static Minecraft instance;

	public LocalPlayer player = new LocalPlayer();
	public final Gui gui = new Gui();
	public final Font font = new Font();
	/**
	 * Both values are fixed here, whereas Minecraft reads field of view and mouse sensitivity from
	 * the player's options.
	 */
	public final int fov = 70;
	public final double sensitivity = 0.5;
	private final GameRenderer gameRenderer = new GameRenderer(this);
	private final MouseHandler mouse = new MouseHandler(this);

	public Minecraft() { instance = this; }

	public static Minecraft getInstance() { return instance; }

	// Opens the screen at the window's size, 427 x 240 GUI units; null closes it.
	public void setScreenAndShow(Screen screen) {
		gui.screen = screen;
		if (screen != null) screen.init(this, 427, 240);
	}

	public void run() throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) System.out.println(command(line));
	}

	public String command(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		Screen screen = gui.screen();
		switch (words[0]) {
			case "key" -> KeyMapping.set(Integer.parseInt(words[1]), words[2].equals("down"));
			case "tick" -> {
				for (int i = count(words); i > 0; i--) ClientTickEvents.END_CLIENT_TICK.invoke(this);
			}
			case "frame" -> {
				float fov = 0;
				for (int i = count(words); i > 0; i--) {
					gui.hudDrawn = false;
					fov = gameRenderer.getFov();
					gui.render();
					if (i > 1) Thread.sleep(20);
				}
				return String.format("fov %.1f, hud %s", fov, gui.hudDrawn ? "drawn" : "hidden");
			}
			case "scroll" -> {
				mouse.scrollTaker = "mod";
				mouse.onScroll(Double.parseDouble(words[1]));
				return "scroll taken by " + mouse.scrollTaker;
			}
			case "move" -> {
				mouse.onMove(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
				if (screen == null) return String.format("yaw %.3f, pitch %.3f", player.yRot, player.xRot);
			}
			case "button" -> mouse.onButton(words.length > 2 ? Integer.parseInt(words[2]) : 0, words[1].equals("down"));
			case "esc" -> {
				if (screen != null) screen.keyPressed(256);
			}
			case "screen" -> {
				if (screen == null) break;
				GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
				screen.extractRenderState(graphics, 0, 0, 0);
				return String.join("\n", graphics.drawn);
			}
			case "modmenu" -> {
				for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
					// Opens the settings of each entrypoint in turn, so with several mods only the
					// last screen stays; Mod Menu opens just the one chosen.
					setScreenAndShow(api.getModConfigScreenFactory().create(screen));
				}
			}
			default -> {
				return "unknown command: " + words[0];
			}
		}
		return gui.screen() == null ? "no screen" : "screen: " + gui.screen().getTitle().getString();
	}

	private static int count(String[] words) { return words.length > 1 ? Integer.parseInt(words[1]) : 1; }
}
