// Stand-in for the game's EnderPearlEntity: a thrown pearl and who threw it.
package net.minecraft;

public class class_1684 extends class_1297 {
	private final class_1297 owner;

	public class_1684(class_243 pos, class_1297 owner) {
		super("Thrown Ender Pearl", pos, 0.25f, 0.25f);
		this.owner = owner;
	}

	/** The owner, or null. */
	public class_1297 method_24921() {
		return owner;
	}
}
