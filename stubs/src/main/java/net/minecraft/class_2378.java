// Stand-in for the game's Registry: values by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2378<T> {
	private final Map<class_2960, T> values = new LinkedHashMap<>();

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
		// Replaces a repeated id; the game's registry rejects duplicates.
		registry.values.put(id, value);
		return value;
	}

	public T method_10223(class_2960 id) {
		return values.get(id);
	}

	public class_2960 method_10221(Object value) {
		for (Map.Entry<class_2960, T> entry : values.entrySet()) {
			if (entry.getValue() == value) return entry.getKey();
		}
		return null;
	}
}
