/*
 * Lists the selectable trim materials; each constant but NONE builds a class_2960 from its id
 * through method_60656, and NONE keeps a null identifier, which isEnabled reports as disabled.
 */
package com.dorlanex.merric.client.trim;

import java.util.Locale;

import net.minecraft.class_2960;

public enum TrimMaterialOption {
	NONE(null, "none"),
	QUARTZ("quartz", "quartz"),
	IRON("iron", "iron"),
	NETHERITE("netherite", "netherite"),
	REDSTONE("redstone", "redstone"),
	COPPER("copper", "copper"),
	GOLD("gold", "gold"),
	EMERALD("emerald", "emerald"),
	DIAMOND("diamond", "diamond"),
	LAPIS("lapis", "lapis"),
	AMETHYST("amethyst", "amethyst"),
	RESIN("resin", "resin");

	private final class_2960 identifier;
	private final String translationKeyPart;

	TrimMaterialOption(String id, String translationKeyPart) {
		this.identifier = id == null ? null : class_2960.method_60656(id);
		this.translationKeyPart = translationKeyPart;
	}

	public class_2960 identifier() {
		return identifier;
	}

	public boolean isEnabled() {
		return identifier != null;
	}

	public String translationKey() {
		return "screen.dorlanex.material." + translationKeyPart;
	}

	public static TrimMaterialOption fromConfig(String value) {
		if (value == null || value.isBlank()) {
			// null and blank values fall back to QUARTZ, as do unknown names; " iron " trims and
			// upper-cases to IRON, "ruby" gives QUARTZ, and "none" gives NONE.
			return QUARTZ;
		}

		try {
			return TrimMaterialOption.valueOf(value.trim().toUpperCase(Locale.ROOT));
		} catch (IllegalArgumentException ignored) {
			return QUARTZ;
		}
	}
}
