/*
 * Checks what a first start writes to the armor trims config file, and what loading gives for
 * hand-edited, malformed and empty files. The first test reads the file written when GameTest
 * started the game. The other tests go through loadFrom, which writes the given text into a
 * separate temp game directory and loads it with a newly built manager.
 */
package com.dorlanex.merric.client.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dorlanex.merric.GameTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientArmorTrimsConfigManagerTest extends GameTest {
	@Test
	void startCreatesTheConfigFileWithFourDefaultLoadouts() throws Exception {
		JsonObject saved = savedConfig(gameDir);
		assertEquals(true, saved.get("trimsEnabled").getAsBoolean());
		assertEquals(0, saved.get("activeLoadout").getAsInt());
		JsonArray loadouts = saved.getAsJsonArray("loadouts");
		String[][] expected = {{"SENTRY", "IRON"}, {"VEX", "GOLD"}, {"COAST", "DIAMOND"}, {"RIB", "NETHERITE"}};
		assertEquals(4, loadouts.size());
		for (int i = 0; i < 4; i++) {
			JsonObject loadout = loadouts.get(i).getAsJsonObject();
			assertEquals("Loadout " + (i + 1), loadout.get("name").getAsString());
			assertEquals(expected[i][0], loadout.getAsJsonObject("boots").get("pattern").getAsString());
			assertEquals(expected[i][1], loadout.getAsJsonObject("boots").get("material").getAsString());
		}
	}

	@Test
	void handEditedFileIsReadBackNormalized(@TempDir Path otherGameDir) throws Exception {
		ClientArmorTrimsConfig config = loadFrom(otherGameDir, """
				{"activeLoadout": 7, "loadouts": [
				  {"name": "  ", "helmet": {"pattern": " Wild ", "material": "obsidian"}},
				  {"name": " Night Watch ", "boots": {"pattern": "none", "material": "Gold"}}, null]}""");
		// 7 is past the last of the four loadouts, so it is expected back at 0.
		assertEquals(0, config.activeLoadout);
		assertEquals(4, config.loadouts.size());
		assertEquals("Loadout 1", config.loadouts.get(0).name);
		// Pattern text is expected trimmed and upper-cased (" Wild " becomes WILD), and the
		// unknown material obsidian is expected to become QUARTZ.
		assertEquals("WILD", config.loadouts.get(0).helmet.pattern);
		assertEquals("QUARTZ", config.loadouts.get(0).helmet.material);
		assertEquals("Night Watch", config.loadouts.get(1).name);
		assertEquals("NONE", config.loadouts.get(1).boots.pattern);
		// The null third entry and the missing fourth are filled in with "Loadout N" names and
		// SENTRY/IRON pieces. These are not the per-loadout defaults that a new file gets.
		assertEquals("Loadout 3", config.loadouts.get(2).name);
		assertEquals("IRON", config.loadouts.get(2).boots.material);
		assertEquals("Loadout 4", config.loadouts.get(3).name);
		assertEquals("SENTRY", config.loadouts.get(3).chestplate.pattern);
		assertEquals("IRON", config.loadouts.get(3).chestplate.material);
	}

	@Test
	void malformedFileIsReplacedWithDefaults(@TempDir Path otherGameDir) throws Exception {
		ClientArmorTrimsConfig config = loadFrom(otherGameDir, "{\"loadouts\": [");
		assertEquals("VEX", config.loadouts.get(1).helmet.pattern);
		// The unparseable text is also overwritten on disk, so the file now parses and holds four
		// loadouts.
		assertEquals(4, savedConfig(otherGameDir).getAsJsonArray("loadouts").size());
	}

	@Test
	void emptyFileGivesDefaults(@TempDir Path otherGameDir) throws Exception {
		ClientArmorTrimsConfig config = loadFrom(otherGameDir, "");
		assertEquals(true, config.trimsEnabled);
		assertEquals("RIB", config.loadouts.get(3).leggings.pattern);
	}

	/** A manager as a new start creates it, reading the given file from another game directory. */
	private static ClientArmorTrimsConfig loadFrom(Path otherGameDir, String json) throws Exception {
		Path configFile = configFile(otherGameDir);
		Files.createDirectories(configFile.getParent());
		Files.writeString(configFile, json);
		// This is set before the manager exists so that its config path points at the other
		// directory, because the loader builds that path from this property on each call. The
		// property stays set afterwards.
		System.setProperty("standin.gameDir", otherGameDir.toString());
		// Creates a new manager through its no-argument constructor whatever that constructor's
		// access, so the instance the running game shares is not touched.
		Constructor<ClientArmorTrimsConfigManager> constructor = ClientArmorTrimsConfigManager.class.getDeclaredConstructor();
		constructor.setAccessible(true);
		ClientArmorTrimsConfigManager manager = constructor.newInstance();
		manager.load();
		return manager.getConfig();
	}
}
