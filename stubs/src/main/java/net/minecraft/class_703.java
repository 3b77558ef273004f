// Stand-in for the game's Particle: lives until its age reaches its lifetime.
package net.minecraft;

public abstract class class_703 {
	/** Age in ticks. */
	protected int field_3866;
	/** Lifetime in ticks. */
	protected int field_3847 = 60;
	/** Whether it collides with blocks. */
	protected boolean field_3862 = true;
	/** Velocity kept each tick. */
	protected float field_28786 = 0.98f;
	private boolean dead;

	protected class_703(class_638 world, double x, double y, double z) {
	}

	public void method_3070() {
		if (++field_3866 >= field_3847) dead = true;
	}

	public boolean method_3086() {
		return !dead;
	}

	public int age() {
		return field_3866;
	}
}
