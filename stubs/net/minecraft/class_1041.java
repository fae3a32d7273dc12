// Stand-in for Minecraft's class_1041 (window): its handle and the keys held in it.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class class_1041 {
	static final Map<Long, class_1041> BY_HANDLE = new HashMap<>();

	public final Set<Integer> heldKeys = new HashSet<>();
	private final long handle;

	public class_1041(long handle) {
		this.handle = handle;
		BY_HANDLE.put(handle, this);
	}

	public long method_4490() {
		return handle;
	}
}
