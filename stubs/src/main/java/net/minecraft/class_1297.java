// Stand-in for the game's Entity: a named thing with a position, a box and a UUID.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
	private final UUID uuid = UUID.randomUUID();
	private final String name;
	private final class_243 pos;
	private final float width;
	private final float height;

	public class_1297(String name, class_243 pos, float width, float height) {
		this.name = name;
		this.pos = pos;
		this.width = width;
		this.height = height;
	}

	/** The box: width wide, height tall, standing on the position. */
	public class_238 method_5829() {
		return new class_238(pos.field_1352 - width / 2, pos.field_1351, pos.field_1350 - width / 2,
				pos.field_1352 + width / 2, pos.field_1351 + height, pos.field_1350 + width / 2);
	}

	public class_243 method_19538() {
		return pos;
	}

	public UUID method_5667() {
		return uuid;
	}

	public String method_5820() {
		return name;
	}
}
