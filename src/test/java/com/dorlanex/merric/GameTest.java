package com.dorlanex.merric;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.standin.StandinLauncher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in game once per test class (each runs in a JVM of its own), in a game directory of
 * the class's own.
 */
public abstract class GameTest {
	@TempDir
	protected static Path gameDir;
	protected static StandinLauncher game;

	@BeforeAll
	static void startGame() {
		System.setProperty("standin.gameDir", gameDir.toString());
		game = StandinLauncher.start();
	}

	protected static Path configFile(Path dir) {
		return dir.resolve("config").resolve(Dorlanex.CONFIG_FILE_NAME);
	}

	protected static JsonObject savedConfig(Path dir) throws IOException {
		return JsonParser.parseString(Files.readString(configFile(dir))).getAsJsonObject();
	}
}
