// Stand-in for the game's BillboardParticle: a textured quad facing the camera.
package net.minecraft;

public abstract class class_3940 extends class_703 {
	/** Size. */
	protected float field_17867 = 0.1f;
	/** Alpha. */
	protected float field_62636 = 1.0f;
	protected class_1058 sprite;

	protected class_3940(class_638 world, double x, double y, double z, class_1058 sprite) {
		super(world, x, y, z);
		this.sprite = sprite;
	}

	/** Takes the sprite that fits the particle's age. */
	protected void method_74306(class_4002 sprites) {
		sprite = sprites.method_18138(field_3866, field_3847);
	}

	public abstract class_11941 method_74255();

	public float size() {
		return field_17867;
	}

	public float alpha() {
		return field_62636;
	}

	public class_1058 sprite() {
		return sprite;
	}

	/** The layer a particle draws on. */
	public record class_11941(String name) {
		public static final class_11941 field_62641 = new class_11941("translucent");
	}
}
