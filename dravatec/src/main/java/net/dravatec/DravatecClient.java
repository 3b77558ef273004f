/*
 * Client entrypoint that registers the dravatec:flash particle type with FlashParticle.Provider as
 * its factory, hooks the mace shockwave renderer in, and adds HitboxRenderer.render as a listener
 * that runs after each frame's entities are drawn.
 */
package net.dravatec;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.dravatec.particles.FlashParticle;
import net.dravatec.render.HitboxRenderer;
import net.dravatec.render.MaceShockwaveRenderer;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class DravatecClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		class_2400 flash = class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("dravatec", "flash"), FabricParticleTypes.simple());
		// The factory is keyed by the type object the registry call returned, so the type must be
		// registered first.
		ParticleFactoryRegistry.getInstance().register(flash, FlashParticle.Provider::new);
		MaceShockwaveRenderer.register();
		WorldRenderEvents.AFTER_ENTITIES.register(HitboxRenderer::render);
	}
}
