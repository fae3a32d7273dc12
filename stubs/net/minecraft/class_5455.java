// Stand-in for Minecraft's class_5455 (registry access): the registries by their keys.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5455 {
	private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <E> class_2378<E> method_30530(class_5321<class_2378<E>> key) {
		return (class_2378<E>) registries.get(key);
	}

	public <E> void add(class_5321<class_2378<E>> key, class_2378<E> registry) {
		registries.put(key, registry);
	}
}
