/*
 * Keeps a shared list of expanding flat rings: spawn records a position, the current world tick
 * and a size; the end-of-tick handler drops waves older than DURATION_TICKS; and the
 * after-entities callback draws the waves that remain. register must be called before any pruning
 * or drawing happens. Each wave is drawn relative to the camera as RING_SEGMENTS quads plus
 * TIP_COUNT diamond points, with the radius easing outward and alpha fading over the wave's
 * lifetime.
 */
package net.dravatec.render;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.dravatec.config.MasConfig;
import net.minecraft.class_11658;
import net.minecraft.class_12249;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public final class MaceShockwaveRenderer {
	private static final int DURATION_TICKS = 12;
	private static final int RING_SEGMENTS = 80;
	private static final int TIP_COUNT = 8;
	private static final List<Shockwave> SHOCKWAVES = new ArrayList<>();

	@Environment(EnvType.CLIENT)
	private record Shockwave(class_243 pos, long startTick, float size) {
	}

	private MaceShockwaveRenderer() {
	}

	public static void register() {
		ClientTickEvents.END_CLIENT_TICK.register((client) -> {
			if (client.field_1687 == null || SHOCKWAVES.isEmpty()) return;
			long now = client.field_1687.method_75260();
			// Uses strict greater-than, so a wave survives through age 12. At that age t is 1 and
			// alpha is 0, so render draws nothing for it.
			SHOCKWAVES.removeIf((wave) -> now - wave.startTick > DURATION_TICKS);
		});

		WorldRenderEvents.AFTER_ENTITIES.register(MaceShockwaveRenderer::render);
	}

	public static void spawn(class_243 pos, float sizeScale) {
		class_310 client = class_310.method_1551();
		if (client.field_1687 == null) return;
		// Floors the scale at 0.1, so a zero or negative request still produces a small ring.
		float size = Math.max(0.1f, sizeScale);
		SHOCKWAVES.add(new Shockwave(pos, client.field_1687.method_75260(), size));
	}

	private static void render(WorldRenderContext context) {
		class_4587 matrices = context.matrices();
		if (matrices == null || SHOCKWAVES.isEmpty()) return;

		class_11658 worldState = context.worldState();
		if (worldState.field_63082 == null || worldState.field_63082.field_63078 == null) return;

		class_243 cameraPos = worldState.field_63082.field_63078;
		long now = worldState.field_64463;
		class_4597 consumers = context.consumers();
		// One buffer is fetched once and shared by every wave drawn in this frame.
		class_4588 buffer = consumers.method_73477(class_12249.method_76003());

		for (Shockwave wave : SHOCKWAVES) {
			renderShockwave(matrices, buffer, cameraPos, now, wave);
		}
	}

	private static void renderShockwave(class_4587 matrices, class_4588 buffer, class_243 cameraPos, long now, Shockwave wave) {
		float age = now - wave.startTick;
		float t = age / DURATION_TICKS;
		// Skips any wave whose age is negative or past the duration, since it can still be in the
		// list until the tick handler removes it.
		if (t < 0.0f || t > 1.0f) return;

		// Quadratic ease-out: the ring grows fast at first and slows near its edge. For size 1 at
		// t 0.5, eased is 0.75, so radius is 0.35 + 5.65 × 0.75 ≈ 4.59.
		float eased = 1.0f - (1.0f - t) * (1.0f - t);
		float size = wave.size;
		float maxRadius = 6.0f * size;
		float startRadius = 0.35f * size;
		float radius = lerp(startRadius, maxRadius, eased);
		float thickness = 0.18f * size;
		float tipLength = 0.55f * size;
		float tipHalfWidth = thickness * 1.6f;
		// Fades linearly from 0.95 to 0 over the lifetime, then scales by the configured opacity.
		// A setting of zero skips the wave.
		float baseAlpha = 0.95f * (1.0f - t);
		float alpha = Math.clamp(baseAlpha * MasConfig.INSTANCE.MaceShockwaveOpacity, 0.0f, 1.0f);
		if (alpha <= 0.0f) return;

		class_243 rel = wave.pos.method_1020(cameraPos);
		matrices.method_22903();
		// Translating by the camera-relative offset places the wave in view. The 0.02 lift keeps
		// the flat geometry just above the recorded height.
		matrices.method_22904(rel.field_1352, rel.field_1351 + 0.02, rel.field_1350);

		Matrix4f matrix = matrices.method_23760().method_23761();
		// Clamped so that a small radius with a wide band closes into a filled disc instead of
		// folding inward.
		float innerRadius = Math.max(0.0f, radius - thickness);
		float outerRadius = radius + thickness;
		renderRing(matrix, buffer, innerRadius, outerRadius, alpha);
		renderDiamondTips(matrix, buffer, radius, innerRadius, tipLength, tipHalfWidth, alpha);

		matrices.method_22909();
	}

	private static void renderRing(Matrix4f matrix, class_4588 buffer, float innerRadius, float outerRadius, float alpha) {
		for (int i = 0; i < RING_SEGMENTS; i++) {
			double a1 = (double) i / RING_SEGMENTS * Math.PI * 2.0;
			double a2 = (double) (i + 1) / RING_SEGMENTS * Math.PI * 2.0;
			float cos1 = (float) Math.cos(a1);
			float sin1 = (float) Math.sin(a1);
			float cos2 = (float) Math.cos(a2);
			float sin2 = (float) Math.sin(a2);

			float x1 = cos1 * innerRadius;
			float z1 = sin1 * innerRadius;
			float x2 = cos1 * outerRadius;
			float z2 = sin1 * outerRadius;
			float x3 = cos2 * outerRadius;
			float z3 = sin2 * outerRadius;
			float x4 = cos2 * innerRadius;
			float z4 = sin2 * innerRadius;

			addQuadBothSides(buffer, matrix, x1, 0.0f, z1, x2, 0.0f, z2, x3, 0.0f, z3, x4, 0.0f, z4, alpha);
		}
	}

	private static void renderDiamondTips(Matrix4f matrix, class_4588 buffer, float radius, float ringInnerRadius, float tipLength, float tipHalfWidth, float alpha) {
		float tipAlpha = Math.clamp(alpha * 1.05f, 0.0f, 1.0f);
		// Each tip is a diamond. Its sides sit a quarter of the half-band outside radius, its back
		// sits almost at the inner edge, and its point lies tipLength beyond radius. The sides are
		// spread apart along the tangent (-sin, cos) by tipHalfWidth.
		float sideRadius = radius + (radius - ringInnerRadius) * 0.25f;
		float backRadius = Math.max(0.0f, radius - (radius - ringInnerRadius) * 0.9f);
		float tipRadius = radius + tipLength;
		for (int i = 0; i < TIP_COUNT; i++) {
			double angle = (double) i / TIP_COUNT * Math.PI * 2.0;
			float cos = (float) Math.cos(angle);
			float sin = (float) Math.sin(angle);
			float tx = -sin;
			float tz = cos;

			float xTip = cos * tipRadius;
			float zTip = sin * tipRadius;
			float xLeft = cos * sideRadius + tx * tipHalfWidth;
			float zLeft = sin * sideRadius + tz * tipHalfWidth;
			float xBack = cos * backRadius;
			float zBack = sin * backRadius;
			float xRight = cos * sideRadius - tx * tipHalfWidth;
			float zRight = sin * sideRadius - tz * tipHalfWidth;

			addQuadBothSides(buffer, matrix, xTip, 0.0f, zTip, xLeft, 0.0f, zLeft, xBack, 0.0f, zBack, xRight, 0.0f, zRight, tipAlpha);
		}
	}

	private static void addQuadBothSides(class_4588 buffer, Matrix4f matrix, float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, float x4, float y4, float z4, float alpha) {
		addVertex(buffer, matrix, x1, y1, z1, alpha);
		addVertex(buffer, matrix, x2, y2, z2, alpha);
		addVertex(buffer, matrix, x3, y3, z3, alpha);
		addVertex(buffer, matrix, x4, y4, z4, alpha);

		// Emitting the same four corners in reverse order gives a second quad with the opposite
		// winding, so the shape shows from both above and below.
		addVertex(buffer, matrix, x4, y4, z4, alpha);
		addVertex(buffer, matrix, x3, y3, z3, alpha);
		addVertex(buffer, matrix, x2, y2, z2, alpha);
		addVertex(buffer, matrix, x1, y1, z1, alpha);
	}

	private static void addVertex(class_4588 buffer, Matrix4f matrix, float x, float y, float z, float alpha) {
		buffer.method_22918(matrix, x, y, z)
			.method_22915(1.0f, 1.0f, 1.0f, alpha);
	}

	private static float lerp(float a, float b, float t) {
		return a + (b - a) * t;
	}
}
