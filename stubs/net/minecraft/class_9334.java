// Stand-in for Minecraft's class_9334 (data component types), with the two this mod reads or sets.
package net.minecraft;

public final class class_9334 {
	public static final class_9331<class_8053> field_49607 = new class_9331<>();
	public static final class_9331<Boolean> field_54197 = new class_9331<>();
}
