// Stand-in for the game's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
	public class_1309(String name, class_243 pos, float width, float height) {
		super(name, pos, width, height);
	}
}
