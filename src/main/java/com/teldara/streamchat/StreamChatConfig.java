/*
 * Holds every user setting of the stream chat mod as public fields and persists them as
 * pretty-printed JSON in the loader's config directory. load() parses the file with Gson and runs
 * normalize(). It falls back to a fresh default instance when the file is absent, empty or
 * unreadable. save() runs normalize() before writing, so the file holds the repaired values.
 * normalize() trims text settings, replaces null strings, lists and enums with defaults, and
 * passes each message template through format(), using the static template constants as fallbacks.
 */
package com.teldara.streamchat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StreamChatConfig {
	private static final Logger LOGGER = LoggerFactory.getLogger("streamchat");
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	/**
	 * Resolved once at class initialization, so the Fabric loader must be available before this
	 * class is first used.
	 */
	private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("streamchat.json");
	/**
	 * Shared leading tag for most YouTube templates; the super chat and super sticker templates
	 * carry their own tag instead.
	 */
	private static final String YT_PREFIX = "&l[&#ff0000YT&r&l] &r";
	/**
	 * Prepended to every Twitch template below.
	 */
	private static final String TWITCH_PREFIX = "&l[&#9146ffTwitch&r&l] &r";

	/**
	 * Package-private defaults: each one both initializes a template field and is the fallback
	 * normalize() hands to format(), so editing one changes new configs and the repair of stored
	 * ones alike.
	 */
	static final String YOUTUBE_CHAT_FORMAT = YT_PREFIX + "<$badges$senderName$verifiedBadge> $message";
	static final String YOUTUBE_SUPER_CHAT_FORMAT = "&l[&#2bd115$uperchat&r&l] &#1862c3&l$donatedAmount&r <$badges$senderName$verifiedBadge>$messageSuffix";
	static final String YOUTUBE_SUPER_STICKER_FORMAT = "&l[&#2bd115$upersticker&r&l] &#1862c3&l$donatedAmount&r <$badges$senderName$verifiedBadge> $stickerDescription";
	static final String YOUTUBE_NEW_MEMBER_FORMAT = YT_PREFIX + "$badges&o$senderName&r$verifiedBadge became a member!";
	static final String YOUTUBE_MEMBER_UPGRADE_FORMAT = YT_PREFIX + "$badges&o$senderName&r$verifiedBadge upgraded their membership!";
	static final String YOUTUBE_MEMBER_MILESTONE_FORMAT = YT_PREFIX + "$badges&o$senderName&r$verifiedBadge has been a member for $memberMonths months$messageSuffix";
	static final String YOUTUBE_MEMBERSHIP_GIFT_FORMAT = YT_PREFIX + "$badges&o$senderName&r$verifiedBadge gifted $giftCount memberships!";
	static final String YOUTUBE_GIFT_RECEIVED_FORMAT = YT_PREFIX + "$badges&o$senderName&r$verifiedBadge received a gifted membership!";
	static final String TWITCH_CHAT_FORMAT = TWITCH_PREFIX + "<$badges$senderName> $message";
	static final String TWITCH_BITS_FORMAT = TWITCH_PREFIX + "<$badges$senderName cheered &#1862c3&l$bitCount&r>$messageSuffix";
	static final String TWITCH_SUBSCRIPTION_FORMAT = TWITCH_PREFIX + "$badges&o$senderName&r subscribed!";
	static final String TWITCH_RESUBSCRIPTION_FORMAT = TWITCH_PREFIX + "$badges&o$senderName&r resubscribed for $subscriptionMonths months$messageSuffix";
	static final String TWITCH_SUBSCRIPTION_GIFT_FORMAT = TWITCH_PREFIX + "$badges&o$senderName&r gifted a subscription to $recipientName!";
	static final String TWITCH_GIFT_BUNDLE_FORMAT = TWITCH_PREFIX + "$badges&o$senderName&r gifted $giftCount subscriptions!";
	static final String TWITCH_GIFT_UPGRADE_FORMAT = TWITCH_PREFIX + "$badges&o$senderName&r continued a gifted subscription!";
	static final String TWITCH_SUBSCRIPTION_EXTENSION_FORMAT = TWITCH_PREFIX + "$badges&o$senderName&r extended their subscription!";
	static final String TWITCH_PAY_FORWARD_FORMAT = TWITCH_PREFIX + "$badges&o$senderName&r paid a gift subscription forward!";
	/**
	 * Shared default for the three external donation template fields, and the only template here
	 * with a $source placeholder.
	 */
	static final String EXTERNAL_DONATION_FORMAT = "&l[&#ff5e5b$source&r&l] &#1862c3&l$donatedAmount&r <$senderName>$messageSuffix";

	public enum UserFilterMode {
		OFF,
		BLACKLIST,
		WHITELIST
	}

	public enum DonationDisplay {
		CHAT,
		TITLE
	}

	/**
	 * Each constant carries a fixed lowercase label exposed by wireName(); for OVERLAY_TOKEN the
	 * label differs from the constant name.
	 */
	public enum StreamElementsTokenType {
		JWT("jwt"),
		OVERLAY_TOKEN("apikey"),
		OAUTH2("oauth2");

		private final String wireName;

		StreamElementsTokenType(String wireName) {
			this.wireName = wireName;
		}

		String wireName() {
			return this.wireName;
		}
	}

	/**
	 * Ordered from quietest to noisiest: NOTHING answers false to all three predicates, EVERYTHING
	 * answers true to all three.
	 */
	public enum StatusLevel {
		NOTHING,
		ERRORS_ONLY,
		STATE_CHANGES_ONLY,
		ERRORS_AND_STATE_CHANGES,
		EVERYTHING;

		public boolean errors() {
			return this == ERRORS_ONLY || this == ERRORS_AND_STATE_CHANGES || this == EVERYTHING;
		}

		public boolean states() {
			return this == STATE_CHANGES_ONLY || this == ERRORS_AND_STATE_CHANGES || this == EVERYTHING;
		}

		/**
		 * Narrower than the other two flags: ERRORS_AND_STATE_CHANGES still answers false here.
		 */
		public boolean retries() {
			return this == EVERYTHING;
		}
	}

	/**
	 * Gson builds the object through the implicit no-arg constructor, so any key missing from the
	 * file keeps the initializer shown here; the per-source switches below have no initializer and
	 * start false.
	 */
	public boolean enabled = true;

	public boolean youtubeEnabled;
	public String youtubeApiKey = "";
	public String youtubeHandle = "";
	public String youtubeVideoOverride = "";
	public boolean youtubeChatMessages = true;
	public boolean youtubeSuperChats = true;
	public boolean youtubeSuperStickers = true;
	public boolean youtubeMemberships = true;
	public UserFilterMode youtubeUserFilter = UserFilterMode.OFF;
	/**
	 * Whenever normalize() runs, entries are trimmed, blank or null ones dropped and exact
	 * duplicates removed; matching stays case-sensitive.
	 */
	public List<String> youtubeUsers = new ArrayList<>();

	public boolean twitchEnabled;
	public String twitchBotUsername = "";
	public String twitchOAuthToken = "";
	public String twitchChannel = "";
	public boolean twitchChatMessages = true;
	public boolean twitchBits = true;
	public boolean twitchSubscriptions = true;
	public UserFilterMode twitchUserFilter = UserFilterMode.OFF;
	public List<String> twitchUsers = new ArrayList<>();

	public boolean streamElementsEnabled;
	public String streamElementsChannelId = "";
	public String streamElementsToken = "";
	/**
	 * JSON can still set this to null, and normalize() then restores JWT.
	 */
	public StreamElementsTokenType streamElementsTokenType = StreamElementsTokenType.JWT;

	public boolean streamlabsEnabled;
	public String streamlabsSocketToken = "";

	public boolean donationRelayEnabled;
	public String donationRelayUrl = "";
	public String donationRelayToken = "";

	/**
	 * This and donationDisplay are reset to these same defaults by normalize() when the JSON
	 * leaves them null.
	 */
	public StatusLevel statusLevel = StatusLevel.ERRORS_AND_STATE_CHANGES;
	public DonationDisplay donationDisplay = DonationDisplay.CHAT;
	public boolean adaptiveDonationTitleDuration = true;
	public boolean playDonationSound = true;
	/**
	 * A namespaced id; a blank or whitespace-only value is replaced with this same id during
	 * normalize().
	 */
	public String donationSound = "minecraft:block.note_block.bell";
	/**
	 * Each template field starts at its constant and is repaired against that same constant by
	 * format().
	 */
	public String youtubeChatFormat = YOUTUBE_CHAT_FORMAT;
	public String youtubeSuperChatFormat = YOUTUBE_SUPER_CHAT_FORMAT;
	public String youtubeSuperStickerFormat = YOUTUBE_SUPER_STICKER_FORMAT;
	public String youtubeNewMemberFormat = YOUTUBE_NEW_MEMBER_FORMAT;
	public String youtubeMemberUpgradeFormat = YOUTUBE_MEMBER_UPGRADE_FORMAT;
	public String youtubeMemberMilestoneFormat = YOUTUBE_MEMBER_MILESTONE_FORMAT;
	public String youtubeMembershipGiftFormat = YOUTUBE_MEMBERSHIP_GIFT_FORMAT;
	public String youtubeGiftReceivedFormat = YOUTUBE_GIFT_RECEIVED_FORMAT;
	public String twitchChatFormat = TWITCH_CHAT_FORMAT;
	public String twitchBitsFormat = TWITCH_BITS_FORMAT;
	public String twitchSubscriptionFormat = TWITCH_SUBSCRIPTION_FORMAT;
	public String twitchResubscriptionFormat = TWITCH_RESUBSCRIPTION_FORMAT;
	public String twitchSubscriptionGiftFormat = TWITCH_SUBSCRIPTION_GIFT_FORMAT;
	public String twitchGiftBundleFormat = TWITCH_GIFT_BUNDLE_FORMAT;
	public String twitchGiftUpgradeFormat = TWITCH_GIFT_UPGRADE_FORMAT;
	public String twitchSubscriptionExtensionFormat = TWITCH_SUBSCRIPTION_EXTENSION_FORMAT;
	public String twitchPayForwardFormat = TWITCH_PAY_FORWARD_FORMAT;
	public String streamElementsDonationFormat = EXTERNAL_DONATION_FORMAT;
	public String streamlabsDonationFormat = EXTERNAL_DONATION_FORMAT;
	public String donationRelayFormat = EXTERNAL_DONATION_FORMAT;

	/**
	 * A missing file gives defaults without normalizing, since the initializers already hold clean
	 * values. Gson returns null for an empty file, which also gives defaults. Any read or parse
	 * exception is logged and answered with defaults, and nothing here moves or rewrites the
	 * broken file.
	 */
	public static StreamChatConfig load() {
		if (!Files.exists(PATH)) {
			return new StreamChatConfig();
		}

		try(Reader reader = Files.newBufferedReader(PATH)) {
			StreamChatConfig config = GSON.fromJson(reader, StreamChatConfig.class);
			return config == null ? new StreamChatConfig() : config.normalize();
		} catch(Exception exception) {
			LOGGER.error("Could not read {}", PATH, exception);
			return new StreamChatConfig();
		}
	}

	/**
	 * Normalizes in place first, so the caller's instance is repaired as well. Parent directories
	 * are created in case the config directory does not exist yet; an IOException is only logged,
	 * never thrown.
	 */
	public void save() {
		normalize();
		try {
			Files.createDirectories(PATH.getParent());
			try(Writer writer = Files.newBufferedWriter(PATH)) {
				GSON.toJson(this, writer);
			}
		} catch(IOException exception) {
			LOGGER.error("Could not write {}", PATH, exception);
		}
	}

	/**
	 * Mutates and returns this, letting load() chain it onto the parsed result. Gson sets a field
	 * to null when the JSON holds an explicit null, which is why every string, list and enum is
	 * checked here.
	 */
	private StreamChatConfig normalize() {
		this.youtubeApiKey = clean(this.youtubeApiKey);
		this.youtubeHandle = clean(this.youtubeHandle);
		this.youtubeVideoOverride = clean(this.youtubeVideoOverride);
		this.twitchBotUsername = clean(this.twitchBotUsername);
		this.twitchOAuthToken = clean(this.twitchOAuthToken);
		this.twitchChannel = clean(this.twitchChannel);
		this.streamElementsChannelId = clean(this.streamElementsChannelId);
		this.streamElementsToken = clean(this.streamElementsToken);
		this.streamlabsSocketToken = clean(this.streamlabsSocketToken);
		this.donationRelayUrl = clean(this.donationRelayUrl);
		this.donationRelayToken = clean(this.donationRelayToken);
		this.donationSound = clean(this.donationSound);
		// Checked after clean(), so a value made only of spaces also falls back to the bell sound.
		if (this.donationSound.isEmpty()) {
			this.donationSound = "minecraft:block.note_block.bell";
		}
		this.youtubeChatFormat = format(this.youtubeChatFormat, YOUTUBE_CHAT_FORMAT);
		this.youtubeSuperChatFormat = format(this.youtubeSuperChatFormat, YOUTUBE_SUPER_CHAT_FORMAT);
		this.youtubeSuperStickerFormat = format(this.youtubeSuperStickerFormat, YOUTUBE_SUPER_STICKER_FORMAT);
		this.youtubeNewMemberFormat = format(this.youtubeNewMemberFormat, YOUTUBE_NEW_MEMBER_FORMAT);
		this.youtubeMemberUpgradeFormat = format(this.youtubeMemberUpgradeFormat, YOUTUBE_MEMBER_UPGRADE_FORMAT);
		this.youtubeMemberMilestoneFormat = format(this.youtubeMemberMilestoneFormat, YOUTUBE_MEMBER_MILESTONE_FORMAT);
		this.youtubeMembershipGiftFormat = format(this.youtubeMembershipGiftFormat, YOUTUBE_MEMBERSHIP_GIFT_FORMAT);
		this.youtubeGiftReceivedFormat = format(this.youtubeGiftReceivedFormat, YOUTUBE_GIFT_RECEIVED_FORMAT);
		this.twitchChatFormat = format(this.twitchChatFormat, TWITCH_CHAT_FORMAT);
		this.twitchBitsFormat = format(this.twitchBitsFormat, TWITCH_BITS_FORMAT);
		this.twitchSubscriptionFormat = format(this.twitchSubscriptionFormat, TWITCH_SUBSCRIPTION_FORMAT);
		this.twitchResubscriptionFormat = format(this.twitchResubscriptionFormat, TWITCH_RESUBSCRIPTION_FORMAT);
		this.twitchSubscriptionGiftFormat = format(this.twitchSubscriptionGiftFormat, TWITCH_SUBSCRIPTION_GIFT_FORMAT);
		this.twitchGiftBundleFormat = format(this.twitchGiftBundleFormat, TWITCH_GIFT_BUNDLE_FORMAT);
		this.twitchGiftUpgradeFormat = format(this.twitchGiftUpgradeFormat, TWITCH_GIFT_UPGRADE_FORMAT);
		this.twitchSubscriptionExtensionFormat = format(this.twitchSubscriptionExtensionFormat, TWITCH_SUBSCRIPTION_EXTENSION_FORMAT);
		this.twitchPayForwardFormat = format(this.twitchPayForwardFormat, TWITCH_PAY_FORWARD_FORMAT);
		this.streamElementsDonationFormat = format(this.streamElementsDonationFormat, EXTERNAL_DONATION_FORMAT);
		this.streamlabsDonationFormat = format(this.streamlabsDonationFormat, EXTERNAL_DONATION_FORMAT);
		this.donationRelayFormat = format(this.donationRelayFormat, EXTERNAL_DONATION_FORMAT);
		// Replaced by new lists rather than edited, so a list reference obtained before this call
		// keeps its old contents.
		this.youtubeUsers = cleanList(this.youtubeUsers);
		this.twitchUsers = cleanList(this.twitchUsers);
		if (this.youtubeUserFilter == null) {
			this.youtubeUserFilter = UserFilterMode.OFF;
		}
		if (this.twitchUserFilter == null) {
			this.twitchUserFilter = UserFilterMode.OFF;
		}
		if (this.streamElementsTokenType == null) {
			this.streamElementsTokenType = StreamElementsTokenType.JWT;
		}
		if (this.statusLevel == null) {
			this.statusLevel = StatusLevel.ERRORS_AND_STATE_CHANGES;
		}
		if (this.donationDisplay == null) {
			this.donationDisplay = DonationDisplay.CHAT;
		}
		return this;
	}

	/**
	 * Maps null to an empty string and strips surrounding whitespace, e.g. "  abc " becomes "abc".
	 */
	private static String clean(String value) {
		return value == null ? "" : value.trim();
	}

	/**
	 * Null becomes the fallback; an empty string is kept as empty, since it matches neither the
	 * fallback nor its stripped form.
	 */
	private static String format(String value, String fallback) {
		if (value == null) {
			return fallback;
		}
		// A stored value exactly equal to the fallback with every $badges and $verifiedBadge
		// removed is swapped for the full fallback; for TWITCH_CHAT_FORMAT that stripped form is
		// the Twitch prefix followed by "<$senderName> $message". The comparison runs before
		// trimming, so a matching value with extra spaces is kept as written.
		String legacyDefault = fallback.replace("$badges", "").replace("$verifiedBadge", "");
		// Each run of control characters, such as a newline followed by a tab, turns into one
		// space before trimming, so "a\n\tb " becomes "a b".
		return (value.equals(legacyDefault) ? fallback : value).replaceAll("\\p{Cntrl}+", " ").trim();
	}

	/**
	 * Keeps the first of each exact duplicate in original order and always returns a fresh mutable
	 * ArrayList; [" Bob", "bob", "Bob ", null] becomes ["Bob", "bob"].
	 */
	private static List<String> cleanList(List<String> values) {
		if (values == null) {
			return new ArrayList<>();
		}
		return values.stream()
				.map(StreamChatConfig::clean)
				.filter(value -> !value.isEmpty())
				.distinct()
				.collect(Collectors.toCollection(ArrayList::new));
	}
}
