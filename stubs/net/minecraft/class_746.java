// Stand-in for Minecraft's class_746 (the local player): its world, and the messages it was shown.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 extends class_1309 {
	public final List<String> shownMessages = new ArrayList<>();
	private final class_638 world;

	public class_746(class_638 world) {
		this.world = world;
	}

	public void method_7353(class_2561 message, boolean overlay) {
		shownMessages.add((overlay ? "[action bar] " : "[chat] ") + message.getString());
	}

	public class_1937 method_37908() {
		return world;
	}

	public class_5455 method_56673() {
		return world.registryAccess;
	}
}
