// Stand-in for Minecraft's class_8056 (trim pattern).
package net.minecraft;

public record class_8056(class_2960 assetId) {
}
