// Stand-in host for Fabric Loader and the Minecraft client. As a Java agent it applies the mixins that
// each fabric.mod.json lists, with sponge-mixin, to the game's classes as they load; its main method
// starts the client, calls the `client` entrypoints and joins a world, then reads the player's input as
// console commands, one a line, and prints what each did. It renders nothing: the console stands in for
// the game's window, renderer and world.
package net.fabricmc.loader.standin;

import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Function;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7924;
import net.minecraft.class_8053;
import net.minecraft.class_8054;
import net.minecraft.class_8056;
import net.minecraft.class_909;
import net.minecraft.class_9334;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class StandinLauncher {
	/** Console names of the armor slots, in class_1304's order. */
	private static final List<String> SLOT_NAMES = List.of("head", "chest", "legs", "feet");
	private static final String TRIM_PATTERNS = "sentry vex wild coast dune eye wayfinder raiser shaper host ward silence tide snout rib spire flow bolt";
	private static final String TRIM_MATERIALS = "quartz iron netherite redstone copper gold emerald diamond lapis amethyst resin";

	public final class_310 client = new class_310();

	public static void premain(String arguments, Instrumentation instrumentation) {
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (JsonObject mod : FabricLoader.getInstance().mods) {
			if (mod.has("mixins")) {
				mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
			}
		}
		StandinMixinService.enterDefaultPhase();
		IMixinTransformer transformer = StandinMixinService.createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (!className.startsWith("net/minecraft/")) {
					return null;
				}
				try {
					String name = className.replace('/', '.');
					return transformer.transformClassBytes(name, name, bytes);
				} catch (Throwable failure) {
					// A mixin that cannot be applied crashes the game, as it does under Fabric Loader.
					failure.printStackTrace();
					Runtime.getRuntime().halt(1);
					return null;
				}
			}
		});
	}

	public static void main(String[] arguments) throws IOException {
		StandinLauncher game = start();
		System.out.println("Stand-in game started. Commands: tick [N], press KEY, join, leave, equip SLOT ITEM, render, modmenu, screen, click N, type TEXT, quit");
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = input.readLine(); line != null && !line.strip().equals("quit"); line = input.readLine()) {
			System.out.println("> " + line);
			try {
				System.out.println(game.execute(line.stripLeading()));
			} catch (RuntimeException exception) {
				System.out.println("error: " + exception);
			}
		}
	}

	/** Starts the client as Fabric Loader would: language, `client` entrypoints, then into a world. */
	public static StandinLauncher start() {
		StandinLauncher game = new StandinLauncher();
		FabricLoader loader = FabricLoader.getInstance();
		class_2561.loadLanguage("minecraft");
		loader.mods.forEach(mod -> class_2561.loadLanguage(mod.get("id").getAsString()));
		loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		game.join();
		return game;
	}

	public String execute(String line) {
		String command = line.split(" ", 2)[0];
		String argument = line.length() > command.length() ? line.substring(command.length() + 1) : "";
		StringBuilder output = new StringBuilder(switch (command) {
			case "tick" -> tick(argument.isBlank() ? 1 : Integer.parseInt(argument.strip()));
			case "press" -> press(argument.strip());
			case "join" -> join();
			case "leave" -> leave();
			case "equip" -> equip(argument.strip().split(" +"));
			case "render" -> render();
			case "modmenu" -> openModMenuScreen();
			case "screen" -> drawScreen();
			case "click" -> click(Integer.parseInt(argument.strip()));
			case "type" -> type(argument);
			default -> "unknown command: " + command;
		});
		if (client.field_1724 != null) {
			client.field_1724.shownMessages.forEach(message -> output.append("\nshown: ").append(message));
			client.field_1724.shownMessages.clear();
		}
		return output.toString();
	}

	public String tick(int count) {
		for (int i = 0; i < count; i++) {
			if (client.field_1687 != null) {
				client.field_1687.gameTime++;
			}
			ClientTickEvents.END_CLIENT_TICK.invoke(client);
		}
		return "ticked " + count;
	}

	/** Presses KEY (a letter or digit, optionally after "shift+") and runs one tick with Shift held. */
	public String press(String keys) {
		boolean shift = keys.toLowerCase(Locale.ROOT).startsWith("shift+");
		String key = shift ? keys.substring("shift+".length()) : keys;
		if (key.length() != 1 || !Character.isLetterOrDigit(key.charAt(0))) {
			return "unknown key: " + keys;
		}
		// GLFW's code for a letter or digit key is that character in upper case.
		int keyCode = Character.toUpperCase(key.charAt(0));
		Set<Integer> heldKeys = client.method_22683().heldKeys;
		if (shift) {
			heldKeys.add(GLFW.GLFW_KEY_LEFT_SHIFT);
		}
		KeyBindingHelper.BINDINGS.forEach(binding -> binding.onKeyPressed(keyCode));
		tick(1);
		heldKeys.remove(GLFW.GLFW_KEY_LEFT_SHIFT);
		return "pressed " + keys;
	}

	/** Enters a new world whose registries hold the vanilla trims, as a player wearing iron armor. */
	public String join() {
		class_5455 registryAccess = new class_5455();
		registryAccess.add(class_7924.field_42082, registry(class_7924.field_42082, TRIM_PATTERNS, class_8056::new));
		registryAccess.add(class_7924.field_42083, registry(class_7924.field_42083, TRIM_MATERIALS, class_8054::new));
		client.field_1687 = new class_638(registryAccess);
		client.field_1724 = new class_746(client.field_1687);
		class_1792[] ironArmor = {class_1802.field_8743, class_1802.field_8523, class_1802.field_8396, class_1802.field_8660};
		for (class_1304 slot : class_1304.values()) {
			client.field_1724.method_5673(slot, new class_1799(ironArmor[slot.ordinal()]));
		}
		return "joined a world";
	}

	private static <T> class_2378<T> registry(class_5321<class_2378<T>> registryKey, String ids, Function<class_2960, T> create) {
		class_2378<T> registry = new class_2378<>();
		for (String id : ids.split(" ")) {
			class_2960 identifier = class_2960.method_60656(id);
			registry.register(class_5321.method_29179(registryKey, identifier), create.apply(identifier));
		}
		return registry;
	}

	public String leave() {
		client.field_1724 = null;
		client.field_1687 = null;
		return "left the world";
	}

	/** equip SLOT ITEM: SLOT head, chest, legs or feet; ITEM an item id such as iron_helmet or elytra, or none. */
	public String equip(String... slotAndItem) {
		int slot = SLOT_NAMES.indexOf(slotAndItem[0]);
		String itemId = slotAndItem.length > 1 ? slotAndItem[1] : "";
		class_1792 item = class_1792.BY_ID.get(itemId);
		if (client.field_1724 == null) {
			return "not in a world";
		}
		if (slot < 0 || (item == null && !itemId.equals("none"))) {
			return "unknown slot or item; slots: " + SLOT_NAMES + ", items: " + class_1792.BY_ID.keySet() + " or none";
		}
		client.field_1724.method_5673(class_1304.values()[slot], item == null ? class_1799.field_8037 : new class_1799(item));
		return "equipped " + itemId + " in " + slotAndItem[0];
	}

	/** For each armor slot: the worn stack, and what the humanoid renderer is handed for this player and for another wearing the same. */
	public String render() {
		class_746 player = client.field_1724;
		if (player == null) {
			return "not in a world";
		}
		class_1309 otherPlayer = new class_1309();
		StringBuilder output = new StringBuilder("rendered");
		for (class_1304 slot : class_1304.values()) {
			otherPlayer.method_5673(slot, player.method_6118(slot).method_7972());
			output.append('\n').append(SLOT_NAMES.get(slot.ordinal()))
					.append(": worn ").append(describe(player.method_6118(slot)))
					.append(" | rendered ").append(describe(class_909.method_65568(player, slot)))
					.append(" | other player rendered ").append(describe(class_909.method_65568(otherPlayer, slot)));
		}
		return output.toString();
	}

	private static String describe(class_1799 stack) {
		if (stack.method_7960()) {
			return "none";
		}
		class_8053 trim = stack.method_57824(class_9334.field_49607);
		String trimText = trim == null ? "no trim" : "trim " + trim.pattern().value().assetId() + " " + trim.material().value().assetId();
		return stack.method_7909().id + " (" + trimText + ")";
	}

	/** Opens the config screen of the `modmenu` entrypoint over the open screen, as Mod Menu's config button does. */
	public String openModMenuScreen() {
		for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
			client.method_1507(api.getModConfigScreenFactory().create(client.screen));
		}
		return client.screen == null ? "no config screen" : "opened " + client.screen.field_22785.getString();
	}

	public String drawScreen() {
		if (client.screen == null) {
			return "no screen open";
		}
		class_332 context = new class_332();
		client.screen.method_25394(context, 0, 0, 0f);
		return String.join("\n", context.drawn);
	}

	public String click(int number) {
		if (client.screen == null) {
			return "no screen open";
		}
		class_339 widget = client.screen.widgets.get(number - 1);
		boolean active = widget.field_22763;
		widget.click();
		return active ? "clicked [" + number + "]" : "[" + number + "] is inactive";
	}

	/** Replaces the open screen's text box text, as typing it would. */
	public String type(String text) {
		if (client.screen != null) {
			for (class_339 widget : client.screen.widgets) {
				if (widget instanceof class_342 textBox) {
					textBox.method_1852(text);
					return "typed: " + textBox.describe();
				}
			}
		}
		return "no text box";
	}
}
