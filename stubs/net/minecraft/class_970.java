// Stand-in for Minecraft's class_970 (humanoid armor layer).
package net.minecraft;

public final class class_970 {
	/** Whether the stack renders as armor in that slot: its item is worn there. */
	public static boolean method_64081(class_1799 stack, class_1304 slot) {
		return !stack.method_7960() && stack.method_7909().slot == slot;
	}
}
