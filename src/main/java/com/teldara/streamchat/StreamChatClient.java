/*
 * Wires the client side together. It loads config and stats, builds the chat manager, and hooks
 * the manager into tick, connection and lifecycle events. The manager is started on join, stopped
 * on disconnect or shutdown, and restarted after a config save while a connection exists. The
 * static accessors return null until onInitializeClient has run; the server-title callbacks check
 * for that.
 */
package com.teldara.streamchat;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StreamChatClient implements ClientModInitializer {
	private static final Logger LOGGER = LoggerFactory.getLogger("Stream Chat");
	private static final String COMMON_EMOTES_PACK_ID = "streamchat:common_emotes";
	private static StreamChatConfig config;
	private static StreamChatStats stats;
	private static ChatManager manager;

	@Override
	public void onInitializeClient() {
		ResourceManagerHelper.get(PackType.CLIENT_RESOURCES).registerReloadListener(BadgeIcons.INSTANCE);
		ResourceManagerHelper.get(PackType.CLIENT_RESOURCES).registerReloadListener(EmoteIcons.INSTANCE);
		config = StreamChatConfig.load();
		// Must follow config loading, because the decision whether to fetch rates reads the
		// config.
		refreshRatesIfNeeded();
		stats = StreamChatStats.load();
		// The supplier lets the manager read whatever the config field holds at each call.
		manager = new ChatManager(() -> config, stats);

		KeyMapping openConfig = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key.streamchat.open_config",
				InputConstants.UNKNOWN.getValue(),
				KeyMapping.Category.MISC));
		KeyMapping toggleEnabled = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key.streamchat.toggle_enabled",
				InputConstants.UNKNOWN.getValue(),
				KeyMapping.Category.MISC));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			manager.tick();
			stats.saveIfDue();
			// Loops so every press buffered since the last tick is handled.
			while (openConfig.consumeClick()) {
				client.gui.setScreen(StreamChatConfigScreen.create(client.gui.screen()));
			}
			while (toggleEnabled.consumeClick()) {
				config.enabled = !config.enabled;
				saveAndApply();
				client.gui.hud.getChat().addClientSystemMessage(
						Component.literal("[Stream Chat] " + (config.enabled ? "Enabled." : "Disabled.")));
			}
		});
		ClientPlayConnectionEvents.JOIN.register((listener, sender, client) -> manager.start());
		ClientPlayConnectionEvents.DISCONNECT.register((listener, client) -> manager.stop());
		ClientLifecycleEvents.CLIENT_STARTED.register(client -> {
			if (client.getResourcePackRepository().isAvailable(COMMON_EMOTES_PACK_ID)) {
				LOGGER.info("Built-in common emotes pack is available in Resource Packs");
			} else {
				LOGGER.error("Built-in common emotes pack is missing from Resource Packs");
			}
		});
		ClientLifecycleEvents.CLIENT_STOPPING.register(client -> {
			manager.stop();
			stats.save();
		});
	}

	static StreamChatConfig config() {
		return config;
	}

	static StreamChatStats stats() {
		return stats;
	}

	static void saveAndApply() {
		config.save();
		refreshRatesIfNeeded();
		Minecraft client = Minecraft.getInstance();
		// Restarts only while connected; otherwise the next join starts the manager with the saved
		// settings.
		if (client.getConnection() != null) {
			manager.restart();
		}
	}

	public static void serverTitleStarted() {
		if (manager != null) {
			manager.serverTitleStarted();
		}
	}

	public static void serverTitleCleared() {
		if (manager != null) {
			manager.serverTitleCleared();
		}
	}

	private static void refreshRatesIfNeeded() {
		// ExchangeRates.refresh sends its request only once per run, so calls made here after the
		// first do nothing.
		if (config.donationDisplay == StreamChatConfig.DonationDisplay.TITLE
				&& config.adaptiveDonationTitleDuration) {
			ExchangeRates.refresh();
		}
	}
}
