// Stand-in for Minecraft's class_909 (humanoid mob renderer): the armor stack it is handed per slot.
package net.minecraft;

public abstract class class_909 {
	/** A copy of the equipped stack when it renders as armor in that slot, else the empty stack. */
	public static class_1799 method_65568(class_1309 entity, class_1304 slot) {
		class_1799 stack = entity.method_6118(slot);
		if (class_970.method_64081(stack, slot)) {
			return stack.method_7972();
		}
		return class_1799.field_8037;
	}
}
