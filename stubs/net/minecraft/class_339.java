// Stand-in for Minecraft's class_339 (widget): a click reaches it only while it is active.
package net.minecraft;

public abstract class class_339 {
	public boolean field_22763 = true;

	public abstract String describe();

	protected abstract void onClick();

	public final void click() {
		if (field_22763) {
			onClick();
		}
	}
}
