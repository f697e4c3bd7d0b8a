/*
 * Loads word-to-glyph emote mappings from every pack's emote_mappings.json on each resource reload
 * and uses them to render chat text, swapping whole words for glyphs in the emote font. The map is
 * rebuilt and then published through a volatile field, so rendering threads always see a complete
 * map.
 */
package com.teldara.streamchat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FontDescription;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class EmoteIcons implements SimpleSynchronousResourceReloadListener {
	static final EmoteIcons INSTANCE = new EmoteIcons();
	static final FontDescription FONT = new FontDescription.Resource(
			Identifier.fromNamespaceAndPath("streamchat", "emotes")
	);
	private static final Logger LOGGER = LoggerFactory.getLogger("streamchat");
	private static final Identifier MAPPINGS = Identifier.fromNamespaceAndPath(
			"streamchat",
			"emote_mappings.json"
	);

	private volatile Map<String, String> mappings = Map.of();

	private EmoteIcons() {
	}

	@Override
	public Identifier getFabricId() {
		return Identifier.fromNamespaceAndPath("streamchat", "emotes");
	}

	@Override
	public void onResourceManagerReload(ResourceManager manager) {
		Map<String, String> loaded = new LinkedHashMap<>();
		// Files from all packs are merged; a key from a later file replaces an earlier one, and a
		// file that fails to parse is logged and skipped.
		for (Resource resource : manager.getResourceStack(MAPPINGS)) {
			try (Reader reader = resource.openAsReader()) {
				JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
				for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
					if (entry.getValue().isJsonPrimitive()) {
						loaded.put(entry.getKey(), entry.getValue().getAsString());
					}
				}
			} catch (Exception exception) {
				LOGGER.error("Could not read emote mappings from {}", resource.sourcePackId(), exception);
			}
		}
		this.mappings = Map.copyOf(loaded);
	}

	void append(MutableComponent output, String message, Style style) {
		append(output, message, style, this.mappings);
	}

	/**
	 * Splits the message into alternating runs of whitespace and non-whitespace and keeps every
	 * run, so spacing is preserved; e.g. "hi  wave" becomes "hi", "  " and "wave". Only a whole
	 * run equal to a key is replaced, so a word with punctuation attached does not match.
	 */
	static void append(MutableComponent output, String message, Style style, Map<String, String> mappings) {
		int start = 0;
		while (start < message.length()) {
			boolean whitespace = Character.isWhitespace(message.charAt(start));
			int end = start + 1;
			while (end < message.length() && Character.isWhitespace(message.charAt(end)) == whitespace) {
				end++;
			}
			String token = message.substring(start, end);
			String icon = whitespace ? null : mappings.get(token);
			if (icon == null || icon.isEmpty()) {
				output.append(Component.literal(token).setStyle(style));
			} else {
				// Glyphs keep the surrounding color but use the emote font with bold and italic
				// off; an empty mapping counts as missing.
				output.append(Component.literal(icon)
						.setStyle(style.withFont(FONT).withBold(false).withItalic(false)));
			}
			start = end;
		}
	}
}
