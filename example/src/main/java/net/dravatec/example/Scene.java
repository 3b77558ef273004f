// The example plays the game's part: it starts the mod as the game does, then builds and plays a scene
// read from standard input, one command a line (see scene.txt), printing what the mod did.
package net.dravatec.example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.dravatec.render.MaceShockwaveRenderer;
import net.minecraft.*;

public final class Scene {
	public static void main(String[] args) throws Exception {
		// The game reads the client entrypoint that fabric.mod.json names and calls it.
		try (var in = new InputStreamReader(Scene.class.getResourceAsStream("/fabric.mod.json"))) {
			// Takes the first name in entrypoints.client; a file without one throws.
			String entrypoint = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints")
					.getAsJsonArray("client").get(0).getAsString();
			((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
		}
		class_310 client = class_310.method_1551();
		// Maps names to entities so a pearl line can find its owner; an unknown name gives a pearl
		// with no owner.
		Map<String, class_1297> players = new HashMap<>();
		BufferedReader lines = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = lines.readLine()) != null;) {
			String[] w = line.trim().split("\\s+");
			// A blank line splits into one empty word, so it is skipped like a # comment.
			if (w[0].isEmpty() || w[0].startsWith("#")) continue;
			System.out.println("> " + line.trim());
			// player, mob, pearl, wind, particle, tick and frame use this, so they need an earlier
			// world line.
			class_638 world = client.field_1687;
			switch (w[0]) {
				// Starts a fresh world holding the named local player; earlier entities and
				// particles go with the old world, though their names stay in players.
				case "world" -> {
					client.field_1687 = new class_638();
					client.field_1724 = new class_1657(w[1], pos(w, 2));
					client.field_1687.addEntity(client.field_1724);
					players.put(w[1], client.field_1724);
				}
				case "player" -> {
					players.put(w[1], new class_1657(w[1], pos(w, 2)));
					world.addEntity(players.get(w[1]));
				}
				case "mob" -> world.addEntity(new class_1309(w[1], pos(w, 2), 0.6f, 1.95f));
				case "pearl" -> world.addEntity(new class_1684(pos(w, 2), players.get(w[1])));
				case "wind" -> world.addEntity(new class_8956(pos(w, 1)));
				case "hitboxes" -> client.method_1561().method_3955(w[1].equals("on"));
				case "particle" -> {
					class_243 at = pos(w, 2);
					// An id without a colon falls in the minecraft namespace.
					world.addParticle(class_7923.field_41180.method_10223(class_2960.method_60654(w[1])), at.field_1352, at.field_1351, at.field_1350);
				}
				// Words 1 to 3 are the position and word 4 the scale.
				case "shockwave" -> MaceShockwaveRenderer.spawn(pos(w, 1), Float.parseFloat(w[4]));
				case "tick" -> {
					for (int i = Integer.parseInt(w[1]); i > 0; i--) client.tick();
					System.out.println(world.particles().size() + " live particles");
					for (class_703 particle : world.particles()) {
						// This assumes every live particle is a billboard; any other kind throws
						// ClassCastException.
						class_3940 billboard = (class_3940) particle;
						System.out.printf("particle age %d alpha %s size %s sprite %s%n", billboard.age(), billboard.alpha(), billboard.size(), billboard.sprite().id());
					}
				}
				case "frame" -> {
					// The camera sits at the local player's position and the frame takes the
					// world's time; layers print in the order they were first drawn on.
					class_4597 consumers = client.render(client.field_1724.method_19538(), world.method_75260()).consumers();
					consumers.buffers().forEach((layer, buffer) -> {
						System.out.printf("layer %s: %d vertices%n", layer.name(), buffer.vertexCount());
						buffer.colourCounts().forEach((colour, count) -> System.out.printf("  rgba %s x %d%n", colour, count));
					});
				}
				default -> throw new IllegalArgumentException("unknown command: " + line);
			}
		}
	}

	/**
	 * Reads three coordinates starting at index from; too few words or a non-number throws.
	 */
	private static class_243 pos(String[] words, int from) {
		return new class_243(Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]), Double.parseDouble(words[from + 2]));
	}
}
