// Stand-in for Minecraft's text: keys resolve through each mod's en_us.json, else stay keys.
package net.minecraft.network.chat;

import java.io.*;
import java.util.*;

import com.google.gson.*;

import net.fabricmc.loader.api.FabricLoader;

public final class Component {
	private static final Map<String, String> LANGUAGE = new HashMap<>();

	static {
		for (JsonObject mod : FabricLoader.getInstance().mods) {
			InputStream in = Component.class.getResourceAsStream("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
			if (in == null) continue;
			JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().entrySet()
					.forEach(entry -> LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
		}
	}

	private final String text;

	private Component(String text) { this.text = text; }

	/**
	 * English only, resolved now; Minecraft resolves on display.
	 */
	public static Component translatable(String key) { return new Component(LANGUAGE.getOrDefault(key, key)); }
	public static Component literal(String text) { return new Component(text); }
	/**
	 * Makes a new text; Minecraft alters and returns the same one.
	 */
	public Component append(String text) { return new Component(this.text + text); }
	public Component append(Component component) { return append(component.text); }
	public String getString() { return text; }
}
