// Stand-in for Minecraft's class_437 (screen): its background (nothing here) and widgets, drawn before
// the screen's own drawing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
	public final List<class_339> widgets = new ArrayList<>();
	public final class_2561 field_22785;
	protected class_310 field_22787;
	protected class_327 field_22793;
	public int field_22789;
	public int field_22790;

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	public final void init(class_310 client, int width, int height) {
		this.field_22787 = client;
		this.field_22793 = new class_327();
		this.field_22789 = width;
		this.field_22790 = height;
		method_41843();
	}

	protected void method_25426() {
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		method_25420(context, mouseX, mouseY, delta);
		for (int i = 0; i < widgets.size(); i++) {
			class_339 widget = widgets.get(i);
			context.drawn.add("[" + (i + 1) + "] " + widget.describe() + (widget.field_22763 ? "" : " (inactive)"));
		}
	}

	/**
	 * Draws nothing here, unlike Minecraft, whose screen background draws a blur, gradient or
	 * panorama.
	 */
	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	protected <T extends class_339> T method_37063(T widget) {
		widgets.add(widget);
		return widget;
	}

	protected void method_41843() {
		widgets.clear();
		method_25426();
	}
}
