// Stand-in for the game's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
	public class_1657(String name, class_243 pos) {
		super(name, pos, 0.6f, 1.8f);
	}
}
