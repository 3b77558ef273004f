// Stand-in for the game's WindChargeEntity.
package net.minecraft;

public class class_8956 extends class_1297 {
	public class_8956(class_243 pos) {
		super("Wind Charge", pos, 0.3125f, 0.3125f);
	}
}
