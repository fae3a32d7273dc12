// Stand-in for Minecraft's class_2561 (text): literal or translatable, resolved through the loaded
// en_us language files; a key with no text shows as itself.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class class_2561 {
	private static final Map<String, String> LANGUAGE = new HashMap<>();

	private final String key;
	private final Object[] args;
	private final boolean literal;

	private class_2561(String key, Object[] args, boolean literal) {
		this.key = key;
		this.args = args;
		this.literal = literal;
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(key, new Object[0], false);
	}

	public static class_2561 method_43469(String key, Object... args) {
		return new class_2561(key, args, false);
	}

	public static class_2561 method_43470(String text) {
		return new class_2561(text, new Object[0], true);
	}

	/** Reads assets/NAMESPACE/lang/en_us.json from the classpath, where there is one. */
	public static void loadLanguage(String namespace) {
		try (InputStream in = class_2561.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
			if (in != null) {
				LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType()));
			}
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}

	public String getString() {
		if (literal) {
			return key;
		}
		Object[] resolved = Arrays.stream(args).map(arg -> arg instanceof class_2561 text ? text.getString() : arg).toArray();
		// String.format here takes any Java conversion and throws on a malformed pattern;
		// Minecraft's translations take only %s, %n$s and %% and show a bad pattern unformatted.
		return String.format(LANGUAGE.getOrDefault(key, key), resolved);
	}
}
