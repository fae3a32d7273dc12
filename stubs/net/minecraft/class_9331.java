// Stand-in for Minecraft's class_9331 (data component type): a key for a stack's component values.
package net.minecraft;

public final class class_9331<T> {
}
