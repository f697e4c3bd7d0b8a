/*
 * Keeps per-platform maps from keys to badge glyph strings, rebuilt from every pack's
 * badge_mappings.json on each resource reload, and turns a viewer's YouTube roles or Twitch badge
 * tag into a run of those glyphs for rendering in the badge font. Reload fills fresh maps and then
 * swaps in immutable copies through volatile fields, so readers on other threads see either the
 * old or the new set.
 */
package com.teldara.streamchat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.network.chat.FontDescription;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class BadgeIcons implements SimpleSynchronousResourceReloadListener {
	static final BadgeIcons INSTANCE = new BadgeIcons();
	static final FontDescription FONT = new FontDescription.Resource(
			Identifier.fromNamespaceAndPath("streamchat", "badges")
	);
	private static final Logger LOGGER = LoggerFactory.getLogger("streamchat");
	private static final Identifier MAPPINGS = Identifier.fromNamespaceAndPath(
			"streamchat",
			"badge_mappings.json"
	);

	private volatile Map<String, String> youtube = Map.of();
	private volatile Map<String, String> twitch = Map.of();

	private BadgeIcons() {
	}

	@Override
	public Identifier getFabricId() {
		return Identifier.fromNamespaceAndPath("streamchat", "badges");
	}

	@Override
	public void onResourceManagerReload(ResourceManager manager) {
		Map<String, String> youtube = new LinkedHashMap<>();
		Map<String, String> twitch = new LinkedHashMap<>();
		// Each pack supplying the file is read in turn, and later files overwrite earlier keys; a
		// file that fails to parse is logged and skipped while the others still count.
		for (Resource resource : manager.getResourceStack(MAPPINGS)) {
			try (Reader reader = resource.openAsReader()) {
				JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
				readMappings(root.getAsJsonObject("youtube"), youtube);
				readMappings(root.getAsJsonObject("twitch"), twitch);
			} catch (Exception exception) {
				LOGGER.error("Could not read badge mappings from {}", resource.sourcePackId(), exception);
			}
		}
		this.youtube = Map.copyOf(youtube);
		this.twitch = Map.copyOf(twitch);
	}

	/**
	 * Owner wins over moderator, so at most one of the two glyphs appears, followed by the member
	 * glyph; owner, moderator and member all true yield owner plus member.
	 */
	String youtube(boolean owner, boolean moderator, boolean member) {
		StringBuilder output = new StringBuilder();
		if (owner) {
			append(output, this.youtube.get("owner"));
		} else if (moderator) {
			append(output, this.youtube.get("moderator"));
		}
		if (member) {
			append(output, this.youtube.get("member"));
		}
		return output.toString();
	}

	String youtubeVerified(boolean verified) {
		return verified ? this.youtube.getOrDefault("verified", "") : "";
	}

	/**
	 * An entry such as "subscriber/12" is looked up by its full text first, then by the part
	 * before the slash, "subscriber", so one version can have its own glyph.
	 */
	String twitch(String badgeTag) {
		StringBuilder output = new StringBuilder();
		for (String badge : badgeTag.split(",")) {
			int slash = badge.indexOf('/');
			String name = slash < 0 ? badge : badge.substring(0, slash);
			String icon = this.twitch.get(badge);
			append(output, icon == null ? this.twitch.get(name) : icon);
		}
		return output.toString();
	}

	/**
	 * Only primitive values are kept, as strings; a missing section adds nothing.
	 */
	private static void readMappings(JsonObject source, Map<String, String> target) {
		if (source == null) {
			return;
		}
		for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
			if (entry.getValue().isJsonPrimitive()) {
				target.put(entry.getKey(), entry.getValue().getAsString());
			}
		}
	}

	private static void append(StringBuilder output, String value) {
		if (value != null && !value.isEmpty()) {
			output.append(value);
		}
	}
}
