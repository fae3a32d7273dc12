// Stand-in for Minecraft's class_3675 (input): whether a window holds a key.
package net.minecraft;

public final class class_3675 {
	public static boolean method_15987(long handle, int keyCode) {
		return class_1041.BY_HANDLE.get(handle).heldKeys.contains(keyCode);
	}

	public enum class_307 {
		field_1668
	}
}
