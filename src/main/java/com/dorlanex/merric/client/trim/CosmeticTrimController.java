/*
 * Singleton that works out which class_8053 trim to write onto render copies of armor worn by
 * client.field_1724. Both the end-of-tick listener and each render call go through
 * refreshFromPlayer, which rebuilds a per-piece trim map at most once per game time from the
 * active loadout's pattern and material. Registry lookups are memoized per pattern-and-material
 * pair and dropped whenever the registry access object changes or field_1724 or field_1687 is
 * null. invalidateCache makes the next refresh rebuild even within the same game time, so config
 * changes show at once.
 */
package com.dorlanex.merric.client.trim;

import com.dorlanex.merric.client.config.ClientArmorTrimsConfig;
import com.dorlanex.merric.client.config.ClientArmorTrimsConfigManager;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_7924;
import net.minecraft.class_8053;
import net.minecraft.class_8054;
import net.minecraft.class_8056;
import net.minecraft.class_9334;
import net.minecraft.class_970;

public final class CosmeticTrimController {
	private static final CosmeticTrimController INSTANCE = new CosmeticTrimController();

	private final ClientArmorTrimsConfigManager configManager = ClientArmorTrimsConfigManager.getInstance();
	/**
	 * Filled only during refreshFromPlayer; a piece without an entry gets no trim.
	 */
	private final EnumMap<ArmorPiece, class_8053> activeTrimByPiece = new EnumMap<>(ArmorPiece.class);
	/**
	 * Stores Optional.empty for failed lookups too, so a missing pattern or material is not looked
	 * up again on every rebuild.
	 */
	private final Map<TrimLookupKey, Optional<class_8053>> trimLookupCache = new HashMap<>();
	/**
	 * Compared by reference against the player's current registry access to tell when cached
	 * lookups no longer apply.
	 */
	private class_5455 cachedRegistryAccess;
	/**
	 * Long.MIN_VALUE acts as "no game time yet" and forces the next refresh to rebuild.
	 */
	private long cachedGameTime = Long.MIN_VALUE;
	private boolean initialized;

	private CosmeticTrimController() {}

	public static CosmeticTrimController getInstance() {
		return INSTANCE;
	}

	public void initialize() {
		if (initialized) {
			return;
		}

		initialized = true;
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Clearing here means a later world starts with no stale trims or registry lookups.
			if (client.field_1724 == null || client.field_1687 == null) {
				clearRuntimeCache();
				return;
			}

			refreshFromPlayer(client.field_1724);
		});
	}

	public void invalidateCache() {
		cachedGameTime = Long.MIN_VALUE;
	}

	public void applyCosmeticTrimToRenderCopy(class_1309 entity, class_1304 slot, class_1799 renderCopy) {
		// Empty copies and copies that already have a field_54197 component are left untouched.
		if (renderCopy.method_7960()) {
			return;
		}

		if (renderCopy.method_57824(class_9334.field_54197) != null) {
			return;
		}

		class_310 client = class_310.method_1551();
		// Only the entity that is client.field_1724 gets a cosmetic trim; other entities render
		// unchanged.
		if (client.field_1724 == null || client.field_1687 == null || !(entity instanceof class_746) || entity != client.field_1724) {
			return;
		}

		ArmorPiece piece = ArmorPiece.fromSlot(slot);
		if (piece == null) {
			return;
		}

		// Refreshing here lets a render call that runs before this tick's listener still see the
		// map for the current game time.
		refreshFromPlayer((class_746) entity);

		class_8053 trim = activeTrimByPiece.get(piece);
		if (trim != null) {
			renderCopy.method_57379(class_9334.field_49607, trim);
		}
	}

	// Rebuilds the per-slot trims at most once per game tick.
	private void refreshFromPlayer(class_746 player) {
		if (player.method_37908() == null) {
			clearRuntimeCache();
			return;
		}

		// A different registry access makes every cached lookup unusable, so the lookups are
		// cleared and the map is rebuilt.
		if (cachedRegistryAccess != player.method_56673()) {
			cachedRegistryAccess = player.method_56673();
			trimLookupCache.clear();
			cachedGameTime = Long.MIN_VALUE;
		}

		long gameTime = player.method_37908().method_8510();
		// Two render calls at game time 1200 rebuild once; after invalidateCache the stored time
		// is Long.MIN_VALUE, so the next call at 1200 rebuilds again.
		if (cachedGameTime == gameTime) {
			return;
		}

		cachedGameTime = gameTime;
		// Cleared before the enabled check, so with trims disabled the map stays empty and nothing
		// is applied.
		activeTrimByPiece.clear();

		ClientArmorTrimsConfig config = configManager.getConfig();
		if (!config.trimsEnabled) {
			return;
		}

		ClientArmorTrimsConfig.Loadout loadout = config.getActiveLoadout();

		for (ArmorPiece piece : ArmorPiece.values()) {
			class_1799 equippedStack = player.method_6118(piece.slot());
			// Skips pieces whose equipped stack fails method_64081 for that slot, and, below,
			// stacks that already carry a field_54197 component.
			if (!class_970.method_64081(equippedStack, piece.slot())) {
				continue;
			}

			if (equippedStack.method_57824(class_9334.field_54197) != null) {
				continue;
			}

			ClientArmorTrimsConfig.SlotTrim slotTrim = loadout.getSlot(piece);
			TrimPatternOption pattern = slotTrim.getPatternOption();
			TrimMaterialOption material = slotTrim.getMaterialOption();
			// A NONE pattern or material has no identifier, so that piece gets no trim.
			if (!pattern.isEnabled() || !material.isEnabled()) {
				continue;
			}

			resolveTrim(pattern, material).ifPresent(trim -> activeTrimByPiece.put(piece, trim));
		}
	}

	private Optional<class_8053> resolveTrim(TrimPatternOption pattern, TrimMaterialOption material) {
		// Checked again because resolveTrim cannot build registry keys from a null identifier.
		if (!pattern.isEnabled() || !material.isEnabled()) {
			return Optional.empty();
		}

		if (cachedRegistryAccess == null) {
			return Optional.empty();
		}

		TrimLookupKey key = new TrimLookupKey(pattern, material);
		Optional<class_8053> cached = trimLookupCache.get(key);
		// null means this pair was never looked up; a stored Optional.empty means it was looked up
		// and not found.
		if (cached != null) {
			return cached;
		}

		class_2378<class_8056> patternRegistry = cachedRegistryAccess.method_30530(class_7924.field_42082);
		class_2378<class_8054> materialRegistry = cachedRegistryAccess.method_30530(class_7924.field_42083);

		class_5321<class_8056> patternKey = class_5321.method_29179(class_7924.field_42082, pattern.identifier());
		class_5321<class_8054> materialKey = class_5321.method_29179(class_7924.field_42083, material.identifier());

		Optional<class_6880.class_6883<class_8056>> patternHolder = patternRegistry.method_46746(patternKey);
		Optional<class_6880.class_6883<class_8054>> materialHolder = materialRegistry.method_46746(materialKey);

		Optional<class_8053> resolved;
		// Both holders must exist; otherwise the empty result is cached until the registry access
		// changes.
		if (patternHolder.isPresent() && materialHolder.isPresent()) {
			resolved = Optional.of(new class_8053(materialHolder.get(), patternHolder.get()));
		} else {
			resolved = Optional.empty();
		}
		trimLookupCache.put(key, resolved);
		return resolved;
	}

	private void clearRuntimeCache() {
		activeTrimByPiece.clear();
		cachedRegistryAccess = null;
		trimLookupCache.clear();
		cachedGameTime = Long.MIN_VALUE;
	}

	/**
	 * Record equality over two enum constants makes this a stable map key.
	 */
	private record TrimLookupKey(TrimPatternOption pattern, TrimMaterialOption material) {}
}
