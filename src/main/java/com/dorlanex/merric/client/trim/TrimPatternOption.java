package com.dorlanex.merric.client.trim;

import java.util.Locale;

import net.minecraft.class_2960;

/**
 * Lists the selectable trim patterns; each constant but NONE builds a class_2960 from its id
 * through method_60656, and NONE keeps a null identifier, which isEnabled reports as disabled.
 */
public enum TrimPatternOption {
	NONE(null, "none"),
	SENTRY("sentry", "sentry"),
	VEX("vex", "vex"),
	WILD("wild", "wild"),
	COAST("coast", "coast"),
	DUNE("dune", "dune"),
	EYE("eye", "eye"),
	WAYFINDER("wayfinder", "wayfinder"),
	RAISER("raiser", "raiser"),
	SHAPER("shaper", "shaper"),
	HOST("host", "host"),
	WARD("ward", "ward"),
	SILENCE("silence", "silence"),
	TIDE("tide", "tide"),
	SNOUT("snout", "snout"),
	RIB("rib", "rib"),
	SPIRE("spire", "spire"),
	FLOW("flow", "flow"),
	BOLT("bolt", "bolt");

	private final class_2960 identifier;
	private final String translationKeyPart;

	TrimPatternOption(String id, String translationKeyPart) {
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
		return "screen.dorlanex.pattern." + translationKeyPart;
	}

	public static TrimPatternOption fromConfig(String value) {
		if (value == null || value.isBlank()) {
			// null and blank values fall back to SENTRY, as do unknown names; "Bolt" upper-cases
			// to BOLT, while "none" still parses to NONE, so an explicit NONE is kept rather than
			// replaced by the default.
			return SENTRY;
		}

		try {
			return TrimPatternOption.valueOf(value.trim().toUpperCase(Locale.ROOT));
		} catch (IllegalArgumentException ignored) {
			return SENTRY;
		}
	}
}
