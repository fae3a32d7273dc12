/*
 * Client start-up hook that loads the armor trim config from disk, then starts the cosmetic trim
 * controller and the keybinds, and logs once all three are done.
 */
package com.dorlanex.merric.client;

import com.dorlanex.merric.Dorlanex;
import com.dorlanex.merric.client.config.ClientArmorTrimsConfigManager;
import com.dorlanex.merric.client.input.DorlanexKeybinds;
import com.dorlanex.merric.client.trim.CosmeticTrimController;

import net.fabricmc.api.ClientModInitializer;

public final class DorlanexClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Loading eagerly here is not strictly required, since getConfig would also load on first
        // use.
        ClientArmorTrimsConfigManager.getInstance().load();
        CosmeticTrimController.getInstance().initialize();
        DorlanexKeybinds.initialize();
        Dorlanex.LOGGER.info("Client Armor Trims initialized.");
    }
}
