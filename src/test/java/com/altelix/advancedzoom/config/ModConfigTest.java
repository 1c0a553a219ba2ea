/*
 * Round-trips the config through its JSON file in a temporary game folder, then checks that an
 * unreadable file falls back to defaults.
 */
package com.altelix.advancedzoom.config;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModConfigTest {
	@Test
	void savedSettingsComeBackOnLoadAndABrokenFileGivesDefaults(@TempDir Path gameDir) throws Exception {
		System.setProperty("game.dir", gameDir.toString());
		Path file = gameDir.resolve("config/advanced_zoom.json");
		// The first load finds no file and writes one holding the defaults.
		ModConfig.load();
		assertTrue(Files.exists(file));
		ModConfig.get().baseZoom = 7.5f;
		ModConfig.save();
		// Changing the value in memory first shows that the next load reads 7.5 from disk.
		ModConfig.get().baseZoom = 2.0f;
		ModConfig.load();
		assertEquals(7.5f, ModConfig.get().baseZoom);

		// The JSON is cut short and zoomSpeed is a string, so Gson throws and load keeps its fresh
		// defaults: baseZoom is 4, not 6.
		Files.writeString(file, "{\"baseZoom\": 6, \"zoomSpeed\": \"fast\"");
		ModConfig.load();
		assertEquals(4.0f, ModConfig.get().baseZoom);
		assertEquals(8.0f, ModConfig.get().zoomSpeed);
	}
}
