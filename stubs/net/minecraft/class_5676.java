// Stand-in for Minecraft's class_5676 (cycling button) and its builder: a click moves to the next value
// and hands it to the callback.
package net.minecraft;

import java.util.List;
import java.util.function.Function;

public class class_5676<T> extends class_339 {
	private final class_2561 label;
	private final Builder<T> options;
	private final ValueChange<T> callback;
	private T value;

	private class_5676(class_2561 label, Builder<T> options, ValueChange<T> callback) {
		this.label = label;
		this.options = options;
		this.callback = callback;
		this.value = options.initial;
	}

	public static Builder<Boolean> method_32613(boolean initial) {
		return new Builder<Boolean>(on -> class_2561.method_43471(on ? "options.on" : "options.off"))
				.method_32620(List.of(true, false))
				.method_32619(initial);
	}

	public static <T> Builder<T> method_32606(Function<T, class_2561> valueText) {
		return new Builder<>(valueText);
	}

	@Override
	public String describe() {
		return label.getString() + ": " + options.valueText.apply(value).getString();
	}

	@Override
	protected void onClick() {
		// Always steps forward here; Minecraft steps back while shift is held.
		value = options.values.get((options.values.indexOf(value) + 1) % options.values.size());
		callback.onValueChange(this, value);
	}

	public interface ValueChange<T> {
		void onValueChange(class_5676<T> button, T value);
	}

	public static final class Builder<T> {
		private final Function<T, class_2561> valueText;
		private List<T> values;
		private T initial;

		private Builder(Function<T, class_2561> valueText) {
			this.valueText = valueText;
		}

		public Builder<T> method_32620(List<T> values) {
			this.values = values;
			return this;
		}

		public Builder<T> method_32619(T initial) {
			this.initial = initial;
			return this;
		}

		/**
		 * Position and size are ignored here; Minecraft's builder places the button by them.
		 */
		public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 label, ValueChange<T> callback) {
			return new class_5676<>(label, this, callback);
		}
	}
}
