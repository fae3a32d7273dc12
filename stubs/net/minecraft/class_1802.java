// Stand-in for Minecraft's class_1802 (items): the items this mod draws, and those the console equips.
package net.minecraft;

public final class class_1802 {
	public static final class_1792 field_8077 = new class_1792("barrier");
	public static final class_1792 field_41947 = new class_1792("sentry_armor_trim_smithing_template");
	public static final class_1792 field_41953 = new class_1792("vex_armor_trim_smithing_template");
	public static final class_1792 field_41950 = new class_1792("wild_armor_trim_smithing_template");
	public static final class_1792 field_41949 = new class_1792("coast_armor_trim_smithing_template");
	public static final class_1792 field_41948 = new class_1792("dune_armor_trim_smithing_template");
	public static final class_1792 field_41952 = new class_1792("eye_armor_trim_smithing_template");
	public static final class_1792 field_43196 = new class_1792("wayfinder_armor_trim_smithing_template");
	public static final class_1792 field_43199 = new class_1792("raiser_armor_trim_smithing_template");
	public static final class_1792 field_43197 = new class_1792("shaper_armor_trim_smithing_template");
	public static final class_1792 field_43200 = new class_1792("host_armor_trim_smithing_template");
	public static final class_1792 field_41951 = new class_1792("ward_armor_trim_smithing_template");
	public static final class_1792 field_43198 = new class_1792("silence_armor_trim_smithing_template");
	public static final class_1792 field_41954 = new class_1792("tide_armor_trim_smithing_template");
	public static final class_1792 field_41955 = new class_1792("snout_armor_trim_smithing_template");
	public static final class_1792 field_41956 = new class_1792("rib_armor_trim_smithing_template");
	public static final class_1792 field_41957 = new class_1792("spire_armor_trim_smithing_template");
	public static final class_1792 field_49817 = new class_1792("flow_armor_trim_smithing_template");
	public static final class_1792 field_49818 = new class_1792("bolt_armor_trim_smithing_template");
	public static final class_1792 field_8155 = new class_1792("quartz");
	public static final class_1792 field_8620 = new class_1792("iron_ingot");
	public static final class_1792 field_22020 = new class_1792("netherite_ingot");
	public static final class_1792 field_8725 = new class_1792("redstone");
	public static final class_1792 field_27022 = new class_1792("copper_ingot");
	public static final class_1792 field_8695 = new class_1792("gold_ingot");
	public static final class_1792 field_8687 = new class_1792("emerald");
	public static final class_1792 field_8477 = new class_1792("diamond");
	public static final class_1792 field_8759 = new class_1792("lapis_lazuli");
	public static final class_1792 field_27063 = new class_1792("amethyst_shard");
	public static final class_1792 field_55044 = new class_1792("resin_brick");
	public static final class_1792 field_8743 = new class_1792("iron_helmet", class_1304.field_6169);
	public static final class_1792 field_8523 = new class_1792("iron_chestplate", class_1304.field_6174);
	public static final class_1792 field_8396 = new class_1792("iron_leggings", class_1304.field_6172);
	public static final class_1792 field_8660 = new class_1792("iron_boots", class_1304.field_6166);
	/**
	 * Only the glider component is added on top of the chest slot; Minecraft's elytra also carries
	 * durability, rarity and a repair material.
	 */
	public static final class_1792 field_8833 = new class_1792("elytra", class_1304.field_6174).with(class_9334.field_54197, true);
}
