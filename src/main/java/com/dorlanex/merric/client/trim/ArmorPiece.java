/*
 * Ties the four class_1304 slots that can carry cosmetic trims to enum constants, each with its
 * own screen translation key.
 */
package com.dorlanex.merric.client.trim;

import net.minecraft.class_1304;

public enum ArmorPiece {
	HELMET(class_1304.field_6169, "helmet"),
	CHESTPLATE(class_1304.field_6174, "chestplate"),
	LEGGINGS(class_1304.field_6172, "leggings"),
	BOOTS(class_1304.field_6166, "boots");

	private final class_1304 slot;
	private final String translationKeyPart;

	ArmorPiece(class_1304 slot, String translationKeyPart) {
		this.slot = slot;
		this.translationKeyPart = translationKeyPart;
	}

	public class_1304 slot() {
		return slot;
	}

	public String translationKey() {
		// HELMET gives "screen.dorlanex.slot.helmet".
		return "screen.dorlanex.slot." + translationKeyPart;
	}

	/**
	 * Returns null for any class_1304 value outside the four listed, so callers must check, as
	 * applyCosmeticTrimToRenderCopy does.
	 */
	public static ArmorPiece fromSlot(class_1304 slot) {
		return switch (slot) {
			case field_6169 -> HELMET;
			case field_6174 -> CHESTPLATE;
			case field_6172 -> LEGGINGS;
			case field_6166 -> BOOTS;
			default -> null;
		};
	}
}
