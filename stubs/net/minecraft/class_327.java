// Stand-in for Minecraft's class_327 (font); the console draws no glyphs.
package net.minecraft;

public final class class_327 {
}
