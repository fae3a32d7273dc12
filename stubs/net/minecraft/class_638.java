// Stand-in for Minecraft's class_638 (the client world).
package net.minecraft;

public class class_638 extends class_1937 {
	public class_638(class_5455 registryAccess) {
		super(registryAccess);
	}
}
