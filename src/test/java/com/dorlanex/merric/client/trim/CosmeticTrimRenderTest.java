/*
 * Checks that the stack handed to the armor renderer (class_909.method_65568) carries the active
 * loadout's trim for the local player only, while the worn stack stays unchanged. Each test starts
 * with trims on, re-normalized Sentry/Iron loadouts, and a new world where the player wears iron
 * armor. After each config change, the test invalidates the controller's cache before it reads a
 * render again.
 */
package com.dorlanex.merric.client.trim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.dorlanex.merric.GameTest;
import com.dorlanex.merric.client.config.ClientArmorTrimsConfigManager;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_8053;
import net.minecraft.class_909;
import net.minecraft.class_9334;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CosmeticTrimRenderTest extends GameTest {
	/**
	 * The manager is shared by the whole JVM, so this reset undoes the other test's config
	 * changes.
	 */
	@BeforeEach
	void defaultTrimsAndIronArmor() {
		// Normalizing a config without loadouts gives four Sentry/Iron loadouts.
		ClientArmorTrimsConfigManager.getInstance().mutate(config -> {
			config.trimsEnabled = true;
			config.loadouts = null;
		});
		game.join();
	}

	@Test
	void localPlayersRenderCopyCarriesTheConfiguredTrim() {
		// field_6174 is the chest slot, second in class_1304's order.
		class_8053 trim = renderedTrim(game.client.field_1724, class_1304.field_6174);
		assertEquals(class_2960.method_60656("sentry"), trim.pattern().value().assetId());
		assertEquals(class_2960.method_60656("iron"), trim.material().value().assetId());
		// The trim is only on the render copy; the chestplate the player actually wears has no
		// trim component.
		assertNull(game.client.field_1724.method_6118(class_1304.field_6174).method_57824(class_9334.field_49607));
	}

	@Test
	void otherEntitiesDisabledTrimsNonePatternsAndGlidersStayUntrimmed() {
		class_1309 otherPlayer = new class_1309();
		otherPlayer.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8743));
		// A plain living entity is not the local player, so its iron helmet is rendered untrimmed.
		assertNull(renderedTrim(otherPlayer, class_1304.field_6169));

		game.equip("chest", "elytra");
		assertNull(renderedTrim(game.client.field_1724, class_1304.field_6174));

		// Only the leggings (field_6172) lose their trim here; the boots (field_6166) keep SENTRY.
		ClientArmorTrimsConfigManager.getInstance().mutate(config -> config.getActiveLoadout().getSlot(ArmorPiece.LEGGINGS).setPatternOption(TrimPatternOption.NONE));
		CosmeticTrimController.getInstance().invalidateCache();
		assertNull(renderedTrim(game.client.field_1724, class_1304.field_6172));
		assertEquals(class_2960.method_60656("sentry"), renderedTrim(game.client.field_1724, class_1304.field_6166).pattern().value().assetId());

		ClientArmorTrimsConfigManager.getInstance().mutate(config -> config.trimsEnabled = false);
		CosmeticTrimController.getInstance().invalidateCache();
		assertNull(renderedTrim(game.client.field_1724, class_1304.field_6166));
	}

	private static class_8053 renderedTrim(class_1309 entity, class_1304 slot) {
		return class_909.method_65568(entity, slot).method_57824(class_9334.field_49607);
	}
}
