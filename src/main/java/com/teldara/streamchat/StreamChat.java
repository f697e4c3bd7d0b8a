/*
 * Registers the mod's bundled common emotes resource pack with normal activation when the mod
 * initializes, and logs whether the loader accepted it.
 */
package com.teldara.streamchat;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.fabricmc.fabric.api.resource.v1.pack.PackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StreamChat implements ModInitializer {
	private static final Logger LOGGER = LoggerFactory.getLogger("Stream Chat");

	@Override
	public void onInitialize() {
		boolean registered = ResourceLoader.registerBuiltinPack(
				Identifier.fromNamespaceAndPath("streamchat", "common_emotes"),
				FabricLoader.getInstance().getModContainer("streamchat").orElseThrow(),
				Component.literal("Stream Chat: Common Twitch Emotes"),
				PackActivationType.NORMAL);
		if (!registered) {
			LOGGER.error("Could not register the built-in common emotes resource pack");
		} else {
			LOGGER.info("Registered the built-in common emotes resource pack");
		}
	}
}
