// Stand-in for Minecraft's class_310 (the client): its player, world, window and open screen.
package net.minecraft;

public class class_310 {
	private static class_310 instance;

	public class_746 field_1724;
	public class_638 field_1687;
	public class_437 screen;
	private final class_1041 window = new class_1041(1L);

	public class_310() {
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_1041 method_22683() {
		return window;
	}

	public void method_1507(class_437 newScreen) {
		screen = newScreen;
		if (newScreen != null) {
			// A 854x480 window at GUI scale 2.
			newScreen.init(this, 427, 240);
		}
	}
}
