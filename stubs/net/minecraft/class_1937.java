// Stand-in for Minecraft's class_1937 (world): its registry access and game time.
package net.minecraft;

public class class_1937 {
	final class_5455 registryAccess;
	public long gameTime;

	public class_1937(class_5455 registryAccess) {
		this.registryAccess = registryAccess;
	}

	public long method_8510() {
		return gameTime;
	}
}
