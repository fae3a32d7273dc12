// Stand-in for Minecraft's class_1799 (item stack): an item with its own components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, Map.of());

	private final class_1792 item;
	private final Map<class_9331<?>, Object> components;

	public class_1799(class_1792 item) {
		this(item, item.components);
	}

	private class_1799(class_1792 item, Map<class_9331<?>, Object> components) {
		this.item = item;
		this.components = new HashMap<>(components);
	}

	/**
	 * Only a null item counts as empty here; Minecraft also counts air or a zero count.
	 */
	public boolean method_7960() {
		return item == null;
	}

	public class_1792 method_7909() {
		return item;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57824(class_9331<? extends T> type) {
		return (T) components.get(type);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<? super T> type, T value) {
		return (T) components.put(type, value);
	}

	public class_1799 method_7972() {
		return new class_1799(item, components);
	}
}
