/*
 * Drives the config screen opened through the modmenu entrypoint with clicks and typing. After
 * each step it checks that the change is already in the saved file, before Done is pressed.
 */
package com.dorlanex.merric.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.dorlanex.merric.GameTest;
import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;

class ClientArmorTrimsConfigScreenTest extends GameTest {
	// Widgets in the order the screen adds them: 1 enabled, 2-5 tabs, 6 name, 7-14 pattern and material
	// per piece, 15 Done.
	private static final int THIRD_TAB = 4;
	private static final int HELMET_PATTERN = 7;
	private static final int DONE = 15;

	@Test
	void modMenuScreenSavesTabAndCycleClicksAndNameRules() throws Exception {
		game.openModMenuScreen();
		game.click(THIRD_TAB);
		// widgets is zero-based while click numbers start at 1. The selected tab is expected to be
		// inactive.
		assertFalse(game.client.screen.widgets.get(THIRD_TAB - 1).field_22763);
		game.click(HELMET_PATTERN);
		JsonObject saved = savedConfig(gameDir);
		assertEquals(2, saved.get("activeLoadout").getAsInt());
		// Loadout 3 starts with the COAST pattern, so one click on its helmet pattern is expected
		// to move it to DUNE.
		assertEquals("DUNE", thirdLoadout(saved).getAsJsonObject("helmet").get("pattern").getAsString());

		game.type("  Night Watch  ");
		assertEquals("Night Watch", thirdLoadout(savedConfig(gameDir)).get("name").getAsString());
		game.type("   ");
		assertEquals("Loadout 3", thirdLoadout(savedConfig(gameDir)).get("name").getAsString());

		game.click(DONE);
		// Done is expected to go back to the parent screen. That parent is null because no screen
		// was open when the config screen was created.
		assertNull(game.client.screen);
	}

	private static JsonObject thirdLoadout(JsonObject saved) {
		return saved.getAsJsonArray("loadouts").get(2).getAsJsonObject();
	}
}
