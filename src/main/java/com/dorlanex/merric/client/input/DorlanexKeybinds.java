/*
 * Registers one key binding (default B) and drains its presses at the end of every client tick:
 * with either Shift key held a press advances the active loadout, otherwise it flips the
 * trims-enabled flag. Each change is written through the config manager's mutate, then the trim
 * controller's cache is invalidated so the next refresh rebuilds trims, then a translated message
 * is sent through client.field_1724 when it is not null. initialize must run before any press is
 * handled, and repeat calls do nothing.
 */
package com.dorlanex.merric.client.input;

import com.dorlanex.merric.Dorlanex;
import com.dorlanex.merric.client.config.ClientArmorTrimsConfig;
import com.dorlanex.merric.client.config.ClientArmorTrimsConfigManager;
import com.dorlanex.merric.client.trim.CosmeticTrimController;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public final class DorlanexKeybinds {
	private static final ClientArmorTrimsConfigManager CONFIG_MANAGER = ClientArmorTrimsConfigManager.getInstance();

	private static class_304 toggleOrCycleKey;
	/**
	 * Guards initialize so the key binding and the tick listener are each registered once.
	 */
	private static boolean initialized;

	private DorlanexKeybinds() {}

	public static void initialize() {
		if (initialized) {
			return;
		}

		// Set before registering, so a second call returns early instead of adding a second
		// binding and a second tick listener.
		initialized = true;
		toggleOrCycleKey = KeyBindingHelper.registerKeyBinding(
			new class_304(
				"key.dorlanex.toggle_or_cycle",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_B,
				"key.categories.misc"
			)
		);
		ClientTickEvents.END_CLIENT_TICK.register(DorlanexKeybinds::handleTick);
	}

	// Shift + key cycles the loadout, the key alone toggles trims on or off.
	private static void handleTick(class_310 client) {
		// Loops rather than checking once, so every press queued since the last tick is handled;
		// two quick presses toggle twice and end where they began.
		while (toggleOrCycleKey.method_1436()) {
			if (isShiftDown(client)) {
				cycleLoadout(client);
			} else {
				toggleEnabled(client);
			}
		}
	}

	private static boolean isShiftDown(class_310 client) {
		// Reads the raw key state from the window handle, so either Shift key counts no matter how
		// other bindings are set.
		return class_3675.method_15987(client.method_22683().method_4490(), GLFW.GLFW_KEY_LEFT_SHIFT)
				|| class_3675.method_15987(client.method_22683().method_4490(), GLFW.GLFW_KEY_RIGHT_SHIFT);
	}

	private static void toggleEnabled(class_310 client) {
		CONFIG_MANAGER.mutate(config -> config.trimsEnabled = !config.trimsEnabled);
		// Without this the controller would keep the trims it built for the current game time
		// until the next tick.
		CosmeticTrimController.getInstance().invalidateCache();
		// Read back after mutate, so the message reports the stored value.
		ClientArmorTrimsConfig config = CONFIG_MANAGER.getConfig();

		if (client.field_1724 != null) {
			client.field_1724.method_7353(
				class_2561.method_43471(config.trimsEnabled ? "message.dorlanex.enabled" : "message.dorlanex.disabled"),
				true
			);
		}
	}

	private static void cycleLoadout(class_310 client) {
		CONFIG_MANAGER.mutate(config -> {
			config.normalize();
			// normalize runs before the modulo, so the index is computed from the list it leaves;
			// with 3 loadouts, index 2 wraps to (2 + 1) % 3 = 0.
			config.activeLoadout = (config.activeLoadout + 1) % config.loadouts.size();
		});
		CosmeticTrimController.getInstance().invalidateCache();
		ClientArmorTrimsConfig config = CONFIG_MANAGER.getConfig();
		ClientArmorTrimsConfig.Loadout loadout = config.getActiveLoadout();

		if (client.field_1724 != null) {
			client.field_1724.method_7353(
				class_2561.method_43469("message.dorlanex.loadout", config.activeLoadout + 1, loadout.name),
				true
			);
		}

		Dorlanex.LOGGER.debug("Switched cosmetic trim loadout to {} ({})", config.activeLoadout + 1, loadout.name);
	}
}
