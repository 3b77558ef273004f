// Stand-in for the game's VertexRendering: draws a box's 12 edges as 24 line vertices in one colour.
package net.minecraft;

import org.joml.Matrix4f;

public final class class_9974 {
	public static void method_62295(class_4587 matrices, class_4588 vertices, class_238 box, float r, float g, float b, float a) {
		Matrix4f matrix = matrices.method_23760().method_23761();
		// Corner bits 1, 2 and 4 pick the max x, y and z; an edge joins two corners one bit apart.
		for (int corner = 0; corner < 8; corner++) {
			for (int bit = 1; bit < 8; bit <<= 1) {
				if ((corner & bit) == 0) {
					vertex(matrix, vertices, box, corner).method_22915(r, g, b, a);
					vertex(matrix, vertices, box, corner | bit).method_22915(r, g, b, a);
				}
			}
		}
	}

	private static class_4588 vertex(Matrix4f matrix, class_4588 vertices, class_238 box, int corner) {
		return vertices.method_22918(matrix, (float) ((corner & 1) == 0 ? box.minX() : box.maxX()),
				(float) ((corner & 2) == 0 ? box.minY() : box.maxY()), (float) ((corner & 4) == 0 ? box.minZ() : box.maxZ()));
	}
}
