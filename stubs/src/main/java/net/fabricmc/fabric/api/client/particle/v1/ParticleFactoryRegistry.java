// Stand-in for Fabric API's ParticleFactoryRegistry: builds each registered particle factory with the
// sprites that assets/<namespace>/particles/<path>.json lists.
package net.fabricmc.fabric.api.client.particle.v1;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonParser;

import net.minecraft.class_1058;
import net.minecraft.class_2960;
import net.minecraft.class_4002;
import net.minecraft.class_707;
import net.minecraft.class_7923;

/**
 * Builds a type's factory only on its first lookup and keeps it, with sprite ids read from the
 * classpath file's textures list. A missing file throws, and an unregistered type throws a
 * NullPointerException.
 */
public final class ParticleFactoryRegistry {
	private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
	private final Map<Object, PendingParticleFactory<?>> pending = new HashMap<>();
	private final Map<Object, class_707<?>> built = new HashMap<>();

	public static ParticleFactoryRegistry getInstance() {
		return INSTANCE;
	}

	public interface PendingParticleFactory<T> {
		class_707<T> create(class_4002 sprites);
	}

	public <T> void register(T type, PendingParticleFactory<T> factory) {
		pending.put(type, factory);
	}

	/** For the host: the factory of a registered type, built once with the sprites its file lists. */
	@SuppressWarnings("unchecked")
	public <T> class_707<T> factory(T type) {
		return (class_707<T>) built.computeIfAbsent(type, (key) -> pending.get(key).create(sprites(key)));
	}

	private static class_4002 sprites(Object type) {
		class_2960 id = class_7923.field_41180.method_10221(type);
		String file = "/assets/" + id.namespace() + "/particles/" + id.path() + ".json";
		InputStream in = ParticleFactoryRegistry.class.getResourceAsStream(file);
		if (in == null) throw new IllegalStateException("missing particle file " + file);
		List<class_1058> sprites = new ArrayList<>();
		JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("textures")
				.forEach((texture) -> sprites.add(new class_1058(class_2960.method_60654(texture.getAsString()))));
		return new class_4002(sprites);
	}
}
