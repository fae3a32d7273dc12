/*
 * Presses the mod's key and checks the saved config and the action bar messages: B toggles trims,
 * and Shift+B steps the active loadout.
 */
package com.dorlanex.merric.client.input;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorlanex.merric.GameTest;

import java.util.List;

import org.junit.jupiter.api.Test;

class DorlanexKeybindsTest extends GameTest {
	@Test
	void keyTogglesTrimsAndSavesAtOnce() throws Exception {
		game.press("b");
		assertEquals(false, savedConfig(gameDir).get("trimsEnabled").getAsBoolean());
		assertEquals(List.of("[action bar] Cosmetic trims disabled"), game.client.field_1724.shownMessages);

		// With no world loaded, the key still toggles the setting and saves it. Rejoining
		// afterwards gives later steps a player again.
		game.leave();
		game.press("b");
		assertEquals(true, savedConfig(gameDir).get("trimsEnabled").getAsBoolean());
		game.join();
	}

	@Test
	void shiftKeyCyclesTheLoadoutAndWrapsToTheFirst() throws Exception {
		// Starting from loadout 0 in a new file, four presses go through 1, 2 and 3 and then wrap
		// back to 0.
		for (int expected : new int[] {1, 2, 3, 0}) {
			game.press("shift+b");
			assertEquals(expected, savedConfig(gameDir).get("activeLoadout").getAsInt());
		}
		List<String> shown = game.client.field_1724.shownMessages;
		assertTrue(shown.contains("[action bar] Trim loadout 4: Loadout 4"));
		assertEquals("[action bar] Trim loadout 1: Loadout 1", shown.get(shown.size() - 1));
	}
}
