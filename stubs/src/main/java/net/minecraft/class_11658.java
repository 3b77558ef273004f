// Stand-in for the game's WorldRenderState: what a frame is drawn from.
package net.minecraft;

public class class_11658 {
	/** The camera. */
	public class_12075 field_63082;
	/** The time in ticks. */
	public long field_64463;

	public class_11658(class_12075 camera, long time) {
		field_63082 = camera;
		field_64463 = time;
	}
}
