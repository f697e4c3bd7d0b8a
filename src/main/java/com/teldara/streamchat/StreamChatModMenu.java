/*
 * Supplies Mod Menu with a factory that builds this mod's settings screen via
 * StreamChatConfigScreen.create.
 */
package com.teldara.streamchat;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class StreamChatModMenu implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return StreamChatConfigScreen::create;
	}
}
