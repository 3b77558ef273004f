/*
 * A client-only particle that starts with a random drift, pauses, then flies toward a living
 * entity and disappears when it gets within 2 blocks. The entity's id is passed in the x speed
 * argument. While steering, each tick aims the particle at the middle of the entity's height and
 * fades it out late in its life. Factory builds each particle with the sprite set it was given.
 */
package net.dravatec.particles;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.dravatec.config.MasConfig;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class ReviveSparkParticle extends TextureSheetParticle {

    public ReviveSparkParticle(ClientLevel clientWorld, double x, double y, double z, SpriteSet spriteProvider, double xSpeed, double ySpeed, double zSpeed) {
        super(clientWorld, x, y, z, xSpeed, ySpeed, zSpeed);
        // Lifetime is 30 to 48 ticks; the speed phases in tick are timed as fractions of it.
        this.lifetime = random.nextIntBetweenInclusive(30, 48);
        this.alpha = (float) MasConfig.INSTANCE.TotemEffectOpacity;
        this.quadSize =  0.1f;
        // Each velocity component is a random value from -0.4 to 0.4.
        this.xd = random.nextIntBetweenInclusive(-10, 10) / 25.0f;
        this.yd = random.nextIntBetweenInclusive(-10, 10) / 25.0f;
        this.zd = random.nextIntBetweenInclusive(-10, 10) / 25.0f;
        // A friction of 1 keeps the opening drift at full speed.
        this.friction = 1.0f;
        this.hasPhysics = true;
        this.pickSprite(spriteProvider);
        // the x speed carries the id of the entity the spark flies towards
        Entity ent = clientWorld.getEntity((int)xSpeed);
        // With no living entity for that id, the particle only drifts until its lifetime ends.
        if (ent != null && ent instanceof LivingEntity) {
            target  = (LivingEntity) ent;
        }
        if (random.nextBoolean()) {
            this.setColor(0, 1.0f, 0);
        } else {
            this.setColor(1.0f, 1.0f, 0);
        }
    }

    private LivingEntity target = null;
    private Vec3 targetDir;

    @Override
    public void tick() {
        super.tick();
        if (target != null) {
            targetDir = new Vec3(target.getX() - this.x, target.getY() + target.getDimensions(target.getPose()).height() / 2.0f - this.y, target.getZ() - this.z);
            targetDir = targetDir.normalize();
        }

        // With a lifetime of 40, ages 8 to 9 set friction to 0, which stops the particle briefly
        // before steering starts at age 10.
        if (this.age >= this.lifetime / 5.0f && this.age < this.lifetime / 4.0f) {
            this.friction = 0.0f;
        }

        // Steering only happens while the target is closer than 20 blocks.
        if (target != null && this.age >= this.lifetime / 4.0f && target.position().distanceTo(new Vec3(this.x, this.y, this.z)) < 20) {
            // The particle stays fully opaque until its age passes two thirds of its lifetime,
            // then fades over 20 ticks. For a lifetime of 45, it is fully faded by age 50.
            this.alpha =  Math.clamp(1.0f - ((age - this.lifetime / 1.5f) / 20.0f), 0.0f, 1.0f)* (float) MasConfig.INSTANCE.TotemEffectOpacity;
            this.friction =1.0f;
            // Speed grows by 0.05 per tick after age 15; at age 25 it moves 0.5 per tick along the
            // direction.
            this.xd = targetDir.x * ((age - 15) * 0.05f);
            this.yd = targetDir.y * ((age - 15) * 0.05f);
            this.zd = targetDir.z * ((age - 15) * 0.05f);

            // Within 2 blocks of the target's feet, the particle is removed.
            if(target.position().distanceTo(new Vec3(this.x, this.y, this.z)) < 2) {
                this.alpha = 0.0f;
                this.removed = true;
            }
        }

    }



    public ParticleRenderType getRenderType() {
        // The translucent sheet lets the alpha fade show.
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteProvider;

        public Factory(SpriteSet spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        @Nullable
        public Particle createParticle(SimpleParticleType parameters, ClientLevel world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new ReviveSparkParticle(world, x, y, z, spriteProvider,velocityX, velocityY, velocityZ);
        }
    }
}
