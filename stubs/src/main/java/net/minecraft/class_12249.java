// Stand-in for the game's render layers: the one the shockwave draws its quads on.
package net.minecraft;

public final class class_12249 {
	private static final class_1921 QUADS = new class_1921("translucent_quads");

	public static class_1921 method_76003() {
		return QUADS;
	}
}
