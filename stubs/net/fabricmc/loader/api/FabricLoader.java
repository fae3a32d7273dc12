// Stand-in for Fabric Loader's FabricLoader: reads every fabric.mod.json on the classpath, creates the
// entrypoints it names (once each) and places the config directory inside the game directory, the
// system property standin.gameDir (the working directory when unset).
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public final List<JsonObject> mods = new ArrayList<>();
	private final Map<String, Object> entrypointInstances = new HashMap<>();

	private FabricLoader() {
		try {
			for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					mods.add(JsonParser.parseReader(reader).getAsJsonObject());
				}
			}
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		return Path.of(System.getProperty("standin.gameDir", "")).toAbsolutePath().resolve("config");
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		for (JsonObject mod : mods) {
			JsonObject declared = mod.getAsJsonObject("entrypoints");
			if (declared != null && declared.has(key)) {
				// Entries are read only as plain class names. Fabric Loader also accepts objects
				// with an adapter and a value, and Class::member references, which fail with an
				// exception in this stub.
				for (JsonElement className : declared.getAsJsonArray(key)) {
					entrypoints.add(type.cast(entrypointInstances.computeIfAbsent(className.getAsString(), FabricLoader::create)));
				}
			}
		}
		return entrypoints;
	}

	private static Object create(String className) {
		try {
			return Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException exception) {
			throw new IllegalStateException("Cannot create entrypoint " + className, exception);
		}
	}
}
