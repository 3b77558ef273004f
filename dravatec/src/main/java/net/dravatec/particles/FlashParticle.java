/*
 * Client-side particle that re-applies a sprite from its sprite set on every method_3070 call and,
 * as field_3866 advances against the field_3847 of 8, fades field_62636 toward 0 while growing
 * field_17867 from BASE_SIZE. Provider creates one particle per request and ignores the
 * parameters, velocity and random values.
 */
package net.dravatec.particles;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3940;
import net.minecraft.class_4002;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public class FlashParticle extends class_3940 {
	private static final float BASE_SIZE = 1.5f;
	private final class_4002 sprites;

	public FlashParticle(class_638 clientLevel, double x, double y, double z, class_4002 sprites) {
		super(clientLevel, x, y, z, sprites.method_74304());
		this.sprites = sprites;
		field_3847 = 8;
		field_17867 = BASE_SIZE;
		field_62636 = 1.0f;
		field_3862 = false;
		field_28786 = 0.0f;
		method_74306(sprites);
	}

	@Override
	public void method_3070() {
		super.method_3070();
		method_74306(sprites);
		// The float cast avoids integer division. For example, field_3866 of 4 gives age 0.5, so
		// field_62636 becomes 0.5 and field_17867 becomes 1.5 × 1.125 = 1.6875, reaching 1.875 at
		// age 1.
		float age = (float) this.field_3866 / this.field_3847;
		field_62636 = Math.clamp(1.0f - age, 0.0f, 1.0f);
		field_17867 = BASE_SIZE * (1.0f + 0.25f * age);
	}

	public class_3940.class_11941 method_74255() {
		return class_3940.class_11941.field_62641;
	}

	@Environment(value = EnvType.CLIENT)
	public static class Provider implements class_707<class_2400> {
		private final class_4002 sprites;

		public Provider(class_4002 sprites) {
			this.sprites = sprites;
		}

		@Override
		public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z,
				double velocityX, double velocityY, double velocityZ, class_5819 random) {
			return new FlashParticle(world, x, y, z, sprites);
		}
	}
}
