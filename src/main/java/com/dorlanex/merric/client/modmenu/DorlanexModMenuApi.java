/*
 * Gives Mod Menu a constructor reference to ClientArmorTrimsConfigScreen, so each request builds
 * the screen from the parent it receives.
 */
package com.dorlanex.merric.client.modmenu;

import com.dorlanex.merric.client.gui.ClientArmorTrimsConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class DorlanexModMenuApi implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return ClientArmorTrimsConfigScreen::new;
	}
}
