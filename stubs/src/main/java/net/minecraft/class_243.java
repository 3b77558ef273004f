// Stand-in for the game's Vec3d: a position or offset.
package net.minecraft;

/**
 * Holds three coordinates and gives the distance to, or difference from, another point.
 */
public class class_243 {
	public final double field_1352;
	public final double field_1351;
	public final double field_1350;

	public class_243(double x, double y, double z) {
		field_1352 = x;
		field_1351 = y;
		field_1350 = z;
	}

	public double method_1022(class_243 other) {
		double dx = field_1352 - other.field_1352;
		double dy = field_1351 - other.field_1351;
		double dz = field_1350 - other.field_1350;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	public class_243 method_1020(class_243 other) {
		return new class_243(field_1352 - other.field_1352, field_1351 - other.field_1351, field_1350 - other.field_1350);
	}
}
