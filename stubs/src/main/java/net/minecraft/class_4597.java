// Stand-in for the game's VertexConsumerProvider: one buffer a render layer.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_4597 {
	private final Map<class_1921, class_4588> buffers = new LinkedHashMap<>();

	public class_4588 method_73477(class_1921 layer) {
		return buffers.computeIfAbsent(layer, (key) -> new class_4588());
	}

	public Map<class_1921, class_4588> buffers() {
		return buffers;
	}
}
