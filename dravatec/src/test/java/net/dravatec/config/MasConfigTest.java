/*
 * Checks that load() takes the values of the keys a JSON file names and leaves the other fields at
 * their initializers, using a file in a JUnit temporary directory.
 */
package net.dravatec.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MasConfigTest {
	@Test
	void fileOverridesItsKeysAndKeepsTheOtherDefaults(@TempDir Path dir) throws Exception {
		Path file = Files.writeString(dir.resolve("dravatec.json"), "{\"CustomHitbox\": false, \"HitboxFadeDistance\": 4.5, \"PearlWhiteList\": [\"Alex\"]}");
		MasConfig config = MasConfig.load(file);
		assertEquals(false, config.CustomHitbox);
		assertEquals(4.5f, config.HitboxFadeDistance);
		assertEquals(List.of("Alex"), config.PearlWhiteList);
		// This key is absent from the file, so it keeps its initializer of 10.
		assertEquals(10f, config.HitboxProjectileFadeDistance);
		assertEquals(0xFF8000, config.SelfPearlColor);
		assertEquals(1f, config.MaceShockwaveOpacity);
	}
}
