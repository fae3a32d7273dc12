// Stand-in for Minecraft's class_8054 (trim material).
package net.minecraft;

public record class_8054(class_2960 assetId) {
}
