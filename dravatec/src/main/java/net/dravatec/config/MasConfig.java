/*
 * Settings live as public fields that Gson fills by exact field name, so renaming a field renames
 * its JSON key. INSTANCE is loaded once, when the class initializes, and is shared by everything
 * that reads it.
 */
package net.dravatec.config;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * The mod's settings, read once from config/dravatec.json under the game's directory; a missing file
 * or key keeps its default.
 */
@Environment(EnvType.CLIENT)
public class MasConfig {
	public static final MasConfig INSTANCE = load(Path.of("config", "dravatec.json"));

	public boolean CustomHitbox = true;
	public boolean PearlHitboxColors = false;
	public float HitboxFadeDistance = 10.0f;
	public float HitboxProjectileFadeDistance = 10.0f;
	public float PlayerPearlHitboxOpacity = 1.0f;
	public float MobPearlHitboxOpacity = 1.0f;
	public float MaceShockwaveOpacity = 1.0f;
	/**
	 * Colours are 0xRRGGBB integers: 0xFF8000 draws as red 1, green 128/255, blue 0.
	 */
	public int SelfPearlColor = 0xFF8000;
	public int AllyPearlColor = 0x00FF00;
	public int OtherPearlColor = 0xFF0000;
	public List<String> PearlWhiteList = new ArrayList<>();

	static MasConfig load(Path file) {
		if (!Files.exists(file)) return new MasConfig();
		try (Reader reader = Files.newBufferedReader(file)) {
			// Gson builds through the no-argument constructor, so keys the file lacks keep these
			// initializers. An empty file gives null, hence the fallback, and malformed JSON
			// throws uncaught.
			MasConfig config = new Gson().fromJson(reader, MasConfig.class);
			return config == null ? new MasConfig() : config;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
