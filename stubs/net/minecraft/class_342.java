// Stand-in for Minecraft's class_342 (text box): keeps at most its max length and tells its listener of
// each change.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
	private final class_2561 label;
	private int maxLength = 32;
	private String text = "";
	private Consumer<String> listener;

	public class_342(class_327 font, int x, int y, int width, int height, class_2561 label) {
		this.label = label;
	}

	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
	}

	public void method_1852(String newText) {
		text = newText.length() > maxLength ? newText.substring(0, maxLength) : newText;
		if (listener != null) {
			listener.accept(text);
		}
	}

	public void method_1863(Consumer<String> listener) {
		this.listener = listener;
	}

	@Override
	public String describe() {
		return label.getString() + ": \"" + text + "\"";
	}

	@Override
	protected void onClick() {
	}
}
