// Stand-in for Fabric API's end-of-tick event.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.*;

import net.minecraft.client.Minecraft;

public final class ClientTickEvents {
	public static final Event END_CLIENT_TICK = new Event();

	public interface EndTick { void onEndTick(Minecraft client); }

	public static final class Event extends ArrayList<EndTick> {
		public void register(EndTick callback) { add(callback); }
		/**
		 * Fabric API reaches callbacks through invoker().onEndTick instead.
		 */
		public void invoke(Minecraft client) { forEach(callback -> callback.onEndTick(client)); }
	}
}
