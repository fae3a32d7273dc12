// Stand-in for Minecraft's class_1792 (item): its id, the slot it is worn in (null when none) and the
// components each of its stacks starts with.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1792 {
	public static final Map<String, class_1792> BY_ID = new LinkedHashMap<>();

	public final String id;
	public final class_1304 slot;
	final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1792(String id, class_1304 slot) {
		this.id = id;
		this.slot = slot;
		BY_ID.put(id, this);
	}

	public class_1792(String id) {
		this(id, null);
	}

	<T> class_1792 with(class_9331<T> type, T value) {
		components.put(type, value);
		return this;
	}
}
