// Stand-in for Minecraft's class_6880 (registry entry) and its class_6883 (reference).
package net.minecraft;

public interface class_6880<T> {
	T value();

	record class_6883<T>(class_5321<T> key, T value) implements class_6880<T> {
	}
}
