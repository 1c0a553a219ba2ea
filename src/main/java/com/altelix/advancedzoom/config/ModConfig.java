package com.altelix.advancedzoom.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import com.altelix.advancedzoom.AdvancedZoomClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.fabricmc.loader.api.FabricLoader;

/** The settings that the zoom and both screens share, kept as JSON in Fabric's config folder. */
public class ModConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static ModConfig instance = new ModConfig();

	public ZoomMode zoomMode;
	public float zoomSpeed;
	public float baseZoom;
	public float scrollSensitivity;
	public boolean hideHud;
	public boolean smoothMouse;
	// The bounds of the scrolled zoom; no screen shows them.
	public float minZoom;
	public float maxZoom;

	// Gson builds through this constructor, so keys missing from the file keep their defaults.
	public ModConfig() { resetToDefaults(); }

	public static ModConfig get() { return instance; }

	public void resetToDefaults() {
		zoomMode = ZoomMode.HOLD;
		zoomSpeed = 8.0f;
		baseZoom = 4.0f;
		scrollSensitivity = 0.5f;
		hideHud = false;
		smoothMouse = true;
		minZoom = 1.5f;
		maxZoom = 50.0f;
	}

	public static void load() {
		Path path = path();
		instance = new ModConfig();
		if (Files.notExists(path)) {
			save();
			return;
		}
		try (Reader reader = Files.newBufferedReader(path)) {
			ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
			if (loaded != null) instance = loaded;
		} catch (IOException | RuntimeException e) {
			// A broken file must not stop the game; Gson throws more than JsonParseException.
			System.err.println("[" + AdvancedZoomClient.MOD_ID + "] Could not read " + path + ": " + e);
		}
	}

	public static void save() {
		Path path = path();
		try {
			Files.createDirectories(path.getParent());
			Files.writeString(path, GSON.toJson(instance));
		} catch (IOException e) {
			System.err.println("[" + AdvancedZoomClient.MOD_ID + "] Could not save " + path + ": " + e);
		}
	}

	private static Path path() {
		return FabricLoader.getInstance().getConfigDir().resolve(AdvancedZoomClient.MOD_ID + ".json");
	}
}
