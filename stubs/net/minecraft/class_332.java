// Stand-in for Minecraft's class_332 (draw context): records the texts and item icons drawn, in order,
// for the console; fills and borders draw nothing there.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_332 {
	public final List<String> drawn = new ArrayList<>();

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
	}

	public void method_49601(int x, int y, int width, int height, int color) {
	}

	public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
		drawn.add("text " + text.getString());
	}

	public void method_27535(class_327 font, class_2561 text, int x, int y, int color) {
		drawn.add("text " + text.getString());
	}

	public void method_51427(class_1799 stack, int x, int y) {
		drawn.add("icon " + (stack.method_7960() ? "empty" : stack.method_7909().id));
	}
}
