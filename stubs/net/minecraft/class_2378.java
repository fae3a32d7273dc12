// Stand-in for Minecraft's class_2378 (registry): entries by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class class_2378<T> {
	private final Map<class_5321<T>, class_6880.class_6883<T>> entries = new HashMap<>();

	public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) {
		return Optional.ofNullable(entries.get(key));
	}

	public void register(class_5321<T> key, T value) {
		// Repeated keys overwrite here; Minecraft rejects duplicate registrations.
		entries.put(key, new class_6880.class_6883<>(key, value));
	}
}
