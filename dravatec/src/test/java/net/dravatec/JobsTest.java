/*
 * Runs the mod the way the game would: the entrypoint registers its listeners once, then each test
 * ticks the shared client or renders a frame. It checks the flash particle's state, or counts
 * vertices by colour in the lines layer (hitboxes) or the translucent quads layer (shockwave). The
 * client, world, player and MasConfig.INSTANCE are shared, so the constructor sets them up and
 * restore() undoes each test's changes.
 */
package net.dravatec;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.dravatec.config.MasConfig;
import net.dravatec.render.MaceShockwaveRenderer;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.*;

/** Each job, reached as the game reaches it: through the mod's entrypoint, ticks and frames. */
class JobsTest {
	static {
		// This is a static block, not the constructor, because JUnit makes a new instance per
		// test, and registering again would add duplicate listeners that draw everything twice.
		new DravatecClient().onInitializeClient();
	}

	final class_310 client = class_310.method_1551();
	final class_243 origin = new class_243(0, 0, 0);
	final class_1657 self = new class_1657("Steve", origin);
	final class_638 world = new class_638();
	final MasConfig config = MasConfig.INSTANCE;
	final MasConfig defaults = new MasConfig();

	JobsTest() {
		client.field_1687 = world;
		client.field_1724 = self;
		client.method_1561().method_3955(true);
	}

	@AfterEach
	void restore() throws Exception {
		// A test may leave the world null, so it is put back before the ticks below run.
		client.field_1687 = world;
		// Drops every wave this test spawned, then puts back the settings it changed.
		for (int i = 0; i < 13; i++) client.tick();
		// getFields() yields only public fields. INSTANCE is skipped as static, and every other
		// field takes the fresh defaults' value, including their PearlWhiteList object.
		for (Field field : MasConfig.class.getFields()) {
			if (!Modifier.isStatic(field.getModifiers())) field.set(config, field.get(defaults));
		}
	}

	class_4588 frame(class_1921 layer, long time) {
		WorldRenderContext context = client.render(origin, time);
		// The top matrix must be identity again once the listeners return, which catches a push
		// without its pop.
		assertEquals(new Matrix4f(), context.matrices().method_23760().method_23761(), "matrix stack balanced");
		// A layer nobody drew on yields an empty buffer, so absent output reads as zero vertices
		// and an empty colour map.
		return context.consumers().buffers().getOrDefault(layer, new class_4588());
	}

	Map<List<Float>, Integer> hitboxes() {
		return frame(class_1921.method_23594(), world.method_75260()).colourCounts();
	}

	@Test
	void flashParticleFadesAndGrowsThenDies() {
		class_3940 flash = (class_3940) world.addParticle(class_7923.field_41180.method_10223(class_2960.method_60655("dravatec", "flash")), 0, 0, 0);
		for (int i = 0; i < 4; i++) client.tick();
		assertEquals(0.5f, flash.alpha());
		assertEquals(1.6875f, flash.size());
		assertEquals(class_2960.method_60655("dravatec", "flash"), flash.sprite().id());
		assertEquals(class_3940.class_11941.field_62641, flash.method_74255());
		for (int i = 0; i < 4; i++) client.tick();
		assertFalse(flash.method_3086());
		assertTrue(world.particles().isEmpty());
	}

	@Test
	void distantPlayerBoxFadesAndIsScaledByOpacity() {
		config.PlayerPearlHitboxOpacity = 0.5f;
		world.addEntity(new class_1657("Alex", new class_243(25, 0, 0)));
		// This is one box of 24 line vertices: 0.125 is the 0.5 opacity setting times 0.25 left by
		// the distance fade at 25 blocks.
		assertEquals(Map.of(List.of(1f, 1f, 1f, 0.125f), 24), hitboxes());
	}

	@Test
	void pearlsTakeTheirOwnersColoursOrYellow() {
		config.PearlWhiteList = List.of("Ally");
		config.MobPearlHitboxOpacity = 0.5f;
		config.PearlHitboxColors = true;
		class_1657 ally = new class_1657("Ally", new class_243(0, 0, -500));
		class_1657 other = new class_1657("Other", new class_243(0, 0, -500));
		world.addEntity(new class_1684(new class_243(20, 0, 0), self));
		world.addEntity(new class_1684(new class_243(40, 0, 0), ally));
		world.addEntity(new class_1684(new class_243(-40, 0, 0), other));
		world.addEntity(new class_1684(new class_243(0, 0, 40), null));
		world.addEntity(new class_8956(new class_243(0, 40, 0)));
		world.addEntity(new class_1309("Zombie", origin, 0.6f, 1.95f));
		// Each entry is one 24-vertex box: the player's pearl orange, the ally's green, the other
		// owner's red, the ownerless pearl yellow, the wind charge pale blue and the zombie white.
		assertEquals(Map.of(List.of(1f, 128 / 255f, 0f, 0.5f), 24, List.of(0f, 1f, 0f, 1f), 24, List.of(1f, 0f, 0f, 1f), 24,
				List.of(1f, 1f, 0f, 1f), 24, List.of(0.9f, 0.9f, 1f, 1f), 24, List.of(1f, 1f, 1f, 0.5f), 24), hitboxes());
		config.PearlHitboxColors = false;
		assertEquals(72, hitboxes().get(List.of(1f, 1f, 0f, 1f)));
	}

	@Test
	void hitboxesDrawNothingWhenOffHiddenOrWithoutWorldOrPlayer() {
		world.addEntity(new class_1309("Zombie", origin, 0.6f, 1.95f));
		config.CustomHitbox = false;
		assertEquals(Map.of(), hitboxes());
		config.CustomHitbox = true;
		client.method_1561().method_3955(false);
		assertEquals(Map.of(), hitboxes());
		client.method_1561().method_3955(true);
		client.field_1724 = null;
		assertEquals(Map.of(), hitboxes());
		client.field_1724 = self;
		client.field_1687 = null;
		assertEquals(Map.of(), hitboxes());
	}

	class_4588 shockwave(long time) {
		return frame(class_12249.method_76003(), time);
	}

	@Test
	void shockwaveRingAndTipsFadeByOpacity() {
		config.MaceShockwaveOpacity = 0.5f;
		MaceShockwaveRenderer.spawn(new class_243(3, 0, 3), 1);
		for (int i = 0; i < 6; i++) client.tick();
		// The ring has 640 vertices whose alpha has the 0.5 opacity setting as one factor, and the
		// tips have 64 vertices at 1.05 times that, 704 in all.
		assertEquals(Map.of(List.of(1f, 1f, 1f, 0.95f * 0.5f * 0.5f), 640, List.of(1f, 1f, 1f, 0.95f * 0.5f * 0.5f * 1.05f), 64),
				shockwave(world.method_75260()).colourCounts());
	}

	@Test
	void shockwaveIsKeptTwelveTicksAndDroppedAtThirteen() {
		long start = world.method_75260();
		MaceShockwaveRenderer.spawn(new class_243(3, 0, 3), 1);
		for (int i = 0; i < 12; i++) client.tick();
		// After twelve ticks a frame at start+13 is empty while one at start+6 still gives 704
		// vertices. Drawing therefore depends on the render time, and the thirteenth tick removes
		// the wave at every time.
		assertEquals(0, shockwave(start + 13).vertexCount());
		assertEquals(704, shockwave(start + 6).vertexCount());
		client.tick();
		assertEquals(0, shockwave(start + 6).vertexCount());
	}

	@Test
	void shockwaveSpawnNeedsAWorldFloorsItsScaleAndSkipsAtZeroOpacity() {
		// Without a world the spawn leaves nothing to draw; a scale of -1 still draws all 704
		// vertices; opacity 0 draws none.
		client.field_1687 = null;
		MaceShockwaveRenderer.spawn(new class_243(3, 0, 3), 1);
		client.field_1687 = world;
		assertEquals(0, shockwave(world.method_75260()).vertexCount());
		MaceShockwaveRenderer.spawn(new class_243(3, 0, 3), -1);
		assertEquals(704, shockwave(world.method_75260()).vertexCount());
		config.MaceShockwaveOpacity = 0;
		assertEquals(0, shockwave(world.method_75260()).vertexCount());
	}
}
