// Stand-in for the game's SpriteProvider: the sprites of a particle type, in order.
package net.minecraft;

import java.util.List;

public class class_4002 {
	private final List<class_1058> sprites;

	public class_4002(List<class_1058> sprites) {
		this.sprites = sprites;
	}

	public class_1058 method_74304() {
		return sprites.get(0);
	}

	/** The sprite for an age, stepping through the list over the lifetime. */
	public class_1058 method_18138(int age, int lifetime) {
		return sprites.get(age * (sprites.size() - 1) / lifetime);
	}
}
