// Stand-in for the game's CameraRenderState.
package net.minecraft;

public class class_12075 {
	/** The camera's position. */
	public class_243 field_63078;

	public class_12075(class_243 pos) {
		field_63078 = pos;
	}
}
