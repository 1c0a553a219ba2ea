/*
 * Registers a zoom key and a config key in one shared category, then installs an end-of-tick
 * client handler. The handler only runs its key checks while a player exists. It opens the config
 * screen for each queued press of the config key. In TOGGLE mode it flips zoom on the shared
 * ZoomController once per queued zoom-key press. Configuration is loaded before any of this is
 * registered.
 */
package com.altelix.advancedzoom;

import com.altelix.advancedzoom.config.ModConfig;
import com.altelix.advancedzoom.config.ModMenuIntegration;
import com.altelix.advancedzoom.config.ZoomMode;
import com.altelix.advancedzoom.zoom.ZoomController;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public class AdvancedZoomClient implements ClientModInitializer {
	public static final String MOD_ID = "advanced_zoom";
	/**
	 * Static, so the category is registered when the class is initialized, before
	 * onInitializeClient registers the key mappings into it.
	 */
	public static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(Identifier.fromNamespaceAndPath(MOD_ID, "main"));

	public static KeyMapping zoomKey;
	public static KeyMapping configKey;

	@Override
	public void onInitializeClient() {
		ModConfig.load();

		zoomKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key." + MOD_ID + ".zoom",
				6,
				CATEGORY
		));

		configKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key." + MOD_ID + ".open_config",
				25,
				CATEGORY
		));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// With no player, neither key has its queued clicks consumed on this tick.
			if (client.player == null) return;

			// A while loop drains every click queued since the last tick, not just one.
			while (configKey.consumeClick()) {
				// The screen shown at the time of the press is passed as the parent, so closing
				// the config screen returns to it.
				client.setScreenAndShow(ModMenuIntegration.createConfigScreen(client.gui.screen()));
			}

			ModConfig config = ModConfig.get();
			// In HOLD mode the zoom key's clicks are not consumed by this handler.
			if (config.zoomMode == ZoomMode.TOGGLE) {
				while (zoomKey.consumeClick()) {
					ZoomController.getInstance().toggleZoom();
				}
			}
		});
	}
}
