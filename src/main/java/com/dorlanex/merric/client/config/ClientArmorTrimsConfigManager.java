/*
 * Owns the single shared config object and keeps it in step with a JSON file in the Fabric config
 * directory. load reads the file once, falling back to defaults and rewriting the file when it is
 * missing or unreadable, and getConfig loads on demand. mutate applies a caller's change, repairs
 * it and saves immediately. Every public method is synchronized on the one instance, so reads,
 * edits and writes do not interleave.
 */
package com.dorlanex.merric.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorlanex.merric.Dorlanex;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.function.Consumer;

import net.fabricmc.loader.api.FabricLoader;

public final class ClientArmorTrimsConfigManager {
    private static final ClientArmorTrimsConfigManager INSTANCE = new ClientArmorTrimsConfigManager();

    /**
     * Resolved when the singleton is created, so the file location stays fixed for the session.
     */
    private final Path configPath = FabricLoader.getInstance().getConfigDir().resolve(Dorlanex.CONFIG_FILE_NAME);
    private final Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private ClientArmorTrimsConfig config = ClientArmorTrimsConfig.createDefault();
    private boolean loaded;

    private ClientArmorTrimsConfigManager() {
    }

    public static ClientArmorTrimsConfigManager getInstance() {
        return INSTANCE;
    }

    public synchronized void load() {
        if (loaded) {
            return;
        }

        // Set before reading, so a failed read is not retried on later calls; the defaults stand
        // instead.
        loaded = true;
        if (!Files.exists(configPath)) {
            config = ClientArmorTrimsConfig.createDefault();
            // Writes the defaults immediately so the file exists on disk after the first run.
            save();
            return;
        }

        try {
            String json = Files.readString(configPath, StandardCharsets.UTF_8);
            ClientArmorTrimsConfig parsed = gson.fromJson(json, ClientArmorTrimsConfig.class);
            // Gson returns null for empty input, which is handled like a missing file except that
            // nothing is rewritten.
            config = parsed == null ? ClientArmorTrimsConfig.createDefault() : parsed;
            config.normalize();
        } catch (Exception exception) {
            Dorlanex.LOGGER.error("Failed to read client armor trim config from {}", configPath, exception);
            config = ClientArmorTrimsConfig.createDefault();
            save();
        }
    }

    public synchronized ClientArmorTrimsConfig getConfig() {
        if (!loaded) {
            load();
        }
        config.normalize();
        return config;
    }

    public synchronized void mutate(Consumer<ClientArmorTrimsConfig> mutator) {
        mutator.accept(getConfig());
        // Normalizes again after the caller's edits, so an out-of-range activeLoadout or a nulled
        // slot is repaired before it is written.
        config.normalize();
        save();
    }

    public synchronized void save() {
        try {
            Files.createDirectories(configPath.getParent());
            String json = gson.toJson(config);
            // Writes to a sibling .tmp file first, so a crash mid-write leaves the previous config
            // intact.
            Path tempPath = configPath.resolveSibling(configPath.getFileName() + ".tmp");

            Files.writeString(
                    tempPath,
                    json,
                    StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE,
                    StandardOpenOption.TRUNCATE_EXISTING,
                    StandardOpenOption.WRITE
            );

            // Replace atomically where the file system allows it.
            try {
                Files.move(tempPath, configPath, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            } catch (AtomicMoveNotSupportedException ignored) {
                Files.move(tempPath, configPath, StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException exception) {
            // Failures are only logged; the in-memory config keeps the change even though the file
            // does not.
            Dorlanex.LOGGER.error("Failed to write client armor trim config to {}", configPath, exception);
        }
    }
}
