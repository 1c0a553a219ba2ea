/*
 * Zoom modes, each shown through a translation key ending in its lowercase name.
 */
package com.altelix.advancedzoom.config;

import net.minecraft.network.chat.Component;

public enum ZoomMode {
	HOLD,
	TOGGLE;

	public Component getDisplayName() {
		return Component.translatable("config.advanced_zoom.zoom_mode." + name().toLowerCase());
	}
}
