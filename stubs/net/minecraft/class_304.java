// Stand-in for Minecraft's class_304 (key binding): counts the presses of its key until they are read.
package net.minecraft;

public class class_304 {
	private final int keyCode;
	private int queuedPresses;

	public class_304(String translationKey, class_3675.class_307 type, int keyCode, String category) {
		this.keyCode = keyCode;
	}

	public boolean method_1436() {
		if (queuedPresses == 0) {
			return false;
		}
		queuedPresses--;
		return true;
	}

	public void onKeyPressed(int pressedKeyCode) {
		if (pressedKeyCode == keyCode) {
			queuedPresses++;
		}
	}
}
