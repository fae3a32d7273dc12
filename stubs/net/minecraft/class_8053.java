// Stand-in for Minecraft's class_8053 (armor trim): a material entry and a pattern entry.
package net.minecraft;

public record class_8053(class_6880<class_8054> material, class_6880<class_8056> pattern) {
}
