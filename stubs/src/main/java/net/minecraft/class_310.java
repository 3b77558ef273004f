// Stand-in for the game's MinecraftClient: the one client, which ticks and renders frames for the host.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	/** The world, null until one is joined. */
	public class_638 field_1687;
	/** The local player, null until one is joined. */
	public class_1657 field_1724;
	private final class_898 entityRenderDispatcher = new class_898();

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public class_898 method_1561() {
		return entityRenderDispatcher;
	}

	/** One client tick: the world's time moves on and its particles tick, then END_CLIENT_TICK fires. */
	public void tick() {
		if (field_1687 != null) field_1687.tick();
		for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) {
			listener.onEndTick(this);
		}
	}

	/** One frame seen from a camera at a time: fires AFTER_ENTITIES and hands back what was drawn into. */
	public WorldRenderContext render(class_243 camera, long time) {
		WorldRenderContext context = new WorldRenderContext(new class_4587(), new class_4597(),
				new class_11658(new class_12075(camera), time));
		for (WorldRenderEvents.AfterEntities listener : WorldRenderEvents.AFTER_ENTITIES.listeners()) {
			listener.afterEntities(context);
		}
		return context;
	}
}
