// Stand-in for Fabric Loader's API: mods from fabric.mod.json, entrypoints, config folder.
package net.fabricmc.loader.api;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Path;
import java.util.*;

import com.google.gson.*;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public final List<JsonObject> mods = new ArrayList<>();

	private FabricLoader() {
		try {
			for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
				try (InputStreamReader reader = new InputStreamReader(url.openStream())) {
					mods.add(JsonParser.parseReader(reader).getAsJsonObject());
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read the mods", e);
		}
	}

	public static FabricLoader getInstance() { return INSTANCE; }

	/**
	 * Fabric Loader gets this from the launch, not from game.dir.
	 */
	public Path getConfigDir() { return Path.of(System.getProperty("game.dir", "run"), "config"); }

	public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
		List<T> entrypoints = new ArrayList<>();
		for (JsonObject mod : mods) {
			// Mods without this key fail here; Fabric Loader skips them.
			for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
				Class<?> cls = Class.forName(name.getAsString(), true, getClass().getClassLoader());
				entrypoints.add(type.cast(cls.getConstructor().newInstance()));
			}
		}
		return entrypoints;
	}
}
