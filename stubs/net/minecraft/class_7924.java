// Stand-in for Minecraft's class_7924 (registry keys), with the trim registries only.
package net.minecraft;

public final class class_7924 {
	public static final class_5321<class_2378<class_8056>> field_42082 = class_5321.ofRegistry("trim_pattern");
	public static final class_5321<class_2378<class_8054>> field_42083 = class_5321.ofRegistry("trim_material");
}
