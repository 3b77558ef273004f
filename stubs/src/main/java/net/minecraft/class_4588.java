// Stand-in for the game's VertexConsumer: keeps each vertex, moved by its matrix, with its colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_4588 {
	private final List<Vector3f> positions = new ArrayList<>();
	private final List<List<Float>> colours = new ArrayList<>();

	public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
		positions.add(matrix.transformPosition(x, y, z, new Vector3f()));
		colours.add(List.of(1f, 1f, 1f, 1f));
		return this;
	}

	/** Colours the last vertex. */
	public class_4588 method_22915(float r, float g, float b, float a) {
		colours.set(colours.size() - 1, List.of(r, g, b, a));
		return this;
	}

	public int vertexCount() {
		return positions.size();
	}

	/** How many vertices have each colour (r, g, b, a), in the order the colours first came. */
	public Map<List<Float>, Integer> colourCounts() {
		Map<List<Float>, Integer> counts = new LinkedHashMap<>();
		colours.forEach((colour) -> counts.merge(colour, 1, Integer::sum));
		return counts;
	}
}
