/*
 * Builds the in-game settings screen with Cloth Config from the one shared config object returned
 * by StreamChatClient.config(). Each entry starts from a field's current value and writes it back
 * through its own save consumer, and the saving runnable StreamChatClient::saveAndApply then acts
 * on the whole updated object. Secrets sit behind unsaved reveal toggles that swap a masked
 * description for an editable field. Every message-format field is followed by a live preview
 * entry that is fed sample name/value pairs. The statistics tab shows text captured from the stats
 * snapshots at the moment the screen is built, and small switch helpers supply the display names
 * for the enum selectors.
 */
package com.teldara.streamchat;

import static me.shedaniel.clothconfig2.api.Requirement.isFalse;
import static me.shedaniel.clothconfig2.api.Requirement.isTrue;
import static me.shedaniel.clothconfig2.api.Requirement.isValue;
import static net.minecraft.network.chat.Component.literal;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;
import me.shedaniel.clothconfig2.gui.entries.EnumListEntry;
import me.shedaniel.clothconfig2.gui.entries.StringListEntry;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;

/**
 * Holds only static helpers; the private constructor stops instances, and each call to create
 * builds a fresh screen.
 */
public final class StreamChatConfigScreen {
	private StreamChatConfigScreen(){}

	/**
	 * Returns a new screen on each call, with parent as the screen to go back to on close. Entries
	 * appear within a category in the order addEntry is called, so moving a line here moves the
	 * entry in the GUI.
	 */
	public static Screen create(Screen parent){
		// Every save consumer below captures this single object, so saving changes the shared
		// instance in place; reopening the screen reads whatever values it holds at that time.
		StreamChatConfig config = StreamChatClient.config();
		// Cloth Config runs each entry's save consumer first and then this runnable, so
		// saveAndApply sees fields that have already been updated.
		ConfigBuilder builder = ConfigBuilder.create().setParentScreen(parent).setTitle(literal("Stream Chat")).setSavingRunnable(StreamChatClient::saveAndApply);
		ConfigEntryBuilder entries = builder.entryBuilder();
		ConfigCategory general = builder.getOrCreateCategory(literal("General"));
		general.addEntry(entries.startBooleanToggle(literal("Enable Stream Chat"), config.enabled).setDefaultValue(true).setSaveConsumer(value -> config.enabled = value).build());
		// The name provider receives an untyped Enum, hence the cast back to StatusLevel before
		// the value is looked up in statusName.
		general.addEntry(entries.startEnumSelector(literal("Status messages"), StreamChatConfig.StatusLevel.class, config.statusLevel).setDefaultValue(StreamChatConfig.StatusLevel.ERRORS_AND_STATE_CHANGES).setEnumNameProvider(value -> literal(statusName((StreamChatConfig.StatusLevel) value))).setSaveConsumer(value -> config.statusLevel = value).build());
		// Kept in a local rather than added inline because the adaptive-duration toggle below
		// needs it for its display requirement.
		EnumListEntry<StreamChatConfig.DonationDisplay> donationDisplay = entries.startEnumSelector(literal("Donation display"), StreamChatConfig.DonationDisplay.class, config.donationDisplay).setDefaultValue(StreamChatConfig.DonationDisplay.CHAT).setEnumNameProvider(value -> literal(donationDisplayName((StreamChatConfig.DonationDisplay) value))).setTooltip(literal("Title replaces the chat message for paid events.")).setSaveConsumer(value -> config.donationDisplay = value).build();
		general.addEntry(donationDisplay);
		// isValue checks the selector's current, unsaved choice, so the toggle shows as soon as
		// Title is picked and hides again when Chat is picked, without a save in between.
		BooleanListEntry adaptiveTitleDuration = entries.startBooleanToggle(literal("Adaptive donation title duration"), config.adaptiveDonationTitleDuration).setDefaultValue(true).setTooltip(literal("Scales title stay time from 5 to 60 seconds based on donation size.")).setDisplayRequirement(isValue(donationDisplay, StreamChatConfig.DonationDisplay.TITLE)).setSaveConsumer(value -> config.adaptiveDonationTitleDuration = value).build();
		general.addEntry(adaptiveTitleDuration);
		general.addEntry(entries.startBooleanToggle(literal("Play donation sound"), config.playDonationSound).setDefaultValue(true).setSaveConsumer(value -> config.playDonationSound = value).build());
		// Reset restores the note block bell ID; any other text is saved exactly as typed, with no
		// check made here.
		general.addEntry(entries.startStrField(literal("Donation sound event"), config.donationSound).setDefaultValue("minecraft:block.note_block.bell").setTooltip(literal("Use a sound event ID accepted by /playsound.")).setSaveConsumer(value -> config.donationSound = value).build());

		// Stats are read once, while the screen is built; the description entries hold fixed
		// strings, so counts stay frozen while the screen is open and only refresh when create
		// runs again.
		ConfigCategory statistics = builder.getOrCreateCategory(literal("Statistics"));
		addStats(statistics, entries, "Current Session", StreamChatClient.stats().currentSession());
		addStats(statistics, entries, "Last Session", StreamChatClient.stats().lastSession());
		addStats(statistics, entries, "Lifetime", StreamChatClient.stats().lifetime());
		// Added after all three stat blocks so it reads as a footnote to every Total donated line
		// above it.
		statistics.addEntry(entries.startTextDescription(literal("Money totals use YouTube's reported currency and value Bits at USD $0.01 each. Twitch IRC does not report subscription prices.").withStyle(ChatFormatting.GRAY)).build());

		ConfigCategory youtube = builder.getOrCreateCategory(literal("YouTube"));
		youtube.addEntry(entries.startBooleanToggle(literal("Enable YouTube"), config.youtubeEnabled).setDefaultValue(false).setSaveConsumer(value -> config.youtubeEnabled = value).build());

		youtube.addEntry(entries.startBooleanToggle(literal("Show chat messages"), config.youtubeChatMessages).setDefaultValue(true).setSaveConsumer(value -> config.youtubeChatMessages = value).build());
		youtube.addEntry(entries.startBooleanToggle(literal("Show Super Chats"), config.youtubeSuperChats).setDefaultValue(true).setSaveConsumer(value -> config.youtubeSuperChats = value).build());
		youtube.addEntry(entries.startBooleanToggle(literal("Show Super Stickers"), config.youtubeSuperStickers).setDefaultValue(true).setSaveConsumer(value -> config.youtubeSuperStickers = value).build());
		youtube.addEntry(entries.startBooleanToggle(literal("Show memberships"), config.youtubeMemberships).setDefaultValue(true).setSaveConsumer(value -> config.youtubeMemberships = value).build());
		youtube.addEntry(entries.startEnumSelector(literal("User filter"), StreamChatConfig.UserFilterMode.class, config.youtubeUserFilter).setDefaultValue(StreamChatConfig.UserFilterMode.OFF).setEnumNameProvider(value -> literal(filterName((StreamChatConfig.UserFilterMode) value))).setTooltip(literal("Whitelist shows only listed users. Blacklist hides listed users.")).setSaveConsumer(value -> config.youtubeUserFilter = value).build());
		// The list the entry hands back is copied into a new ArrayList, so the config keeps a
		// mutable list of its own; reset empties it.
		youtube.addEntry(entries.startStrList(literal("Filtered YouTube users"), config.youtubeUsers).setDefaultValue(List.of()).setTooltip(literal("Exact display names, case-insensitive. Leading @ is optional.")).setSaveConsumer(value -> config.youtubeUsers = new ArrayList<>(value)).build());
		youtube.addEntry(entries.startStrField(literal("Channel @handle"), config.youtubeHandle).setDefaultValue("").setTooltip(literal("Permanent channel handle used for automatic /live discovery")).setSaveConsumer(value -> config.youtubeHandle = value).build());
		youtube.addEntry(entries.startStrField(literal("Video URL/ID override"), config.youtubeVideoOverride).setDefaultValue("").setTooltip(literal("Optional. Clear this to return to automatic channel discovery.")).setSaveConsumer(value -> config.youtubeVideoOverride = value).build());
		// The reveal toggle has no save consumer and always starts false, so its state is never
		// stored and every opening begins with the key hidden.
		BooleanListEntry revealYoutube = entries.startBooleanToggle(literal("Reveal YouTube API key"), false).setDefaultValue(false).build();
		youtube.addEntry(revealYoutube);
		// The masked text is computed from the saved key when the screen is built, so it does not
		// follow edits typed into the revealed field before saving.
		youtube.addEntry(entries.startTextDescription(literal("YouTube API key: " + masked(config.youtubeApiKey))).setDisplayRequirement(isFalse(revealYoutube)).build());
		// Shown only while the reveal toggle is on; it is the only entry here with a save consumer
		// for youtubeApiKey.
		youtube.addEntry(entries.startStrField(literal("YouTube API key"), config.youtubeApiKey).setDefaultValue("").setDisplayRequirement(isTrue(revealYoutube)).setSaveConsumer(value -> config.youtubeApiKey = value).build());

		ConfigCategory twitch = builder.getOrCreateCategory(literal("Twitch"));
		twitch.addEntry(entries.startBooleanToggle(literal("Enable Twitch"), config.twitchEnabled).setDefaultValue(false).setSaveConsumer(value -> config.twitchEnabled = value).build());
		twitch.addEntry(entries.startBooleanToggle(literal("Show chat messages"), config.twitchChatMessages).setDefaultValue(true).setSaveConsumer(value -> config.twitchChatMessages = value).build());
		twitch.addEntry(entries.startBooleanToggle(literal("Show Bits"), config.twitchBits).setDefaultValue(true).setSaveConsumer(value -> config.twitchBits = value).build());
		twitch.addEntry(entries.startBooleanToggle(literal("Show subscriptions"), config.twitchSubscriptions).setDefaultValue(true).setSaveConsumer(value -> config.twitchSubscriptions = value).build());
		twitch.addEntry(entries.startEnumSelector(literal("User filter"), StreamChatConfig.UserFilterMode.class, config.twitchUserFilter).setDefaultValue(StreamChatConfig.UserFilterMode.OFF).setEnumNameProvider(value -> literal(filterName((StreamChatConfig.UserFilterMode) value))).setTooltip(literal("Whitelist shows only listed users. Blacklist hides listed users.")).setSaveConsumer(value -> config.twitchUserFilter = value).build());
		twitch.addEntry(entries.startStrList(literal("Filtered Twitch users"), config.twitchUsers).setDefaultValue(List.of()).setTooltip(literal("Exact display names or logins, case-insensitive. Leading @ is optional.")).setSaveConsumer(value -> config.twitchUsers = new ArrayList<>(value)).build());
		twitch.addEntry(entries.startStrField(literal("Streamer username"), config.twitchChannel).setDefaultValue("").setSaveConsumer(value -> config.twitchChannel = value).build());
		twitch.addEntry(entries.startStrField(literal("Bot account username"), config.twitchBotUsername).setDefaultValue("").setTooltip(literal("Account that owns the OAuth token")).setSaveConsumer(value -> config.twitchBotUsername = value).build());
		// Same reveal pattern as the YouTube key: an unsaved toggle that starts false, a masked
		// description while it is off, and the editable field while it is on.
		BooleanListEntry revealTwitch = entries.startBooleanToggle(literal("Reveal Twitch OAuth token"), false).setDefaultValue(false).build();
		twitch.addEntry(revealTwitch);
		// Built from the stored token when the screen opens, like the other masked descriptions.
		twitch.addEntry(entries.startTextDescription(literal("Twitch OAuth token: " + masked(config.twitchOAuthToken))).setDisplayRequirement(isFalse(revealTwitch)).build());
		twitch.addEntry(entries.startStrField(literal("Twitch OAuth token"), config.twitchOAuthToken).setDefaultValue("").setTooltip(literal("User access token with chat:read scope. oauth: prefix is optional.")).setDisplayRequirement(isTrue(revealTwitch)).setSaveConsumer(value -> config.twitchOAuthToken = value).build());

		ConfigCategory streamElements = builder.getOrCreateCategory(literal("StreamElements"));
		streamElements.addEntry(entries.startBooleanToggle(literal("Enable StreamElements tips"), config.streamElementsEnabled).setDefaultValue(false).setSaveConsumer(value -> config.streamElementsEnabled = value).build());
		streamElements.addEntry(entries.startStrField(literal("Channel ID"), config.streamElementsChannelId).setDefaultValue("").setTooltip(literal("The StreamElements room or channel ID.")).setSaveConsumer(value -> config.streamElementsChannelId = value).build());
		streamElements.addEntry(entries.startEnumSelector(literal("Token type"), StreamChatConfig.StreamElementsTokenType.class, config.streamElementsTokenType).setDefaultValue(StreamChatConfig.StreamElementsTokenType.JWT).setEnumNameProvider(value -> literal(streamElementsTokenTypeName((StreamChatConfig.StreamElementsTokenType) value))).setSaveConsumer(value -> config.streamElementsTokenType = value).build());
		// Same unsaved reveal toggle pattern, here guarding the StreamElements token.
		BooleanListEntry revealStreamElements = entries.startBooleanToggle(literal("Reveal StreamElements token"), false).setDefaultValue(false).build();
		streamElements.addEntry(revealStreamElements);
		streamElements.addEntry(entries.startTextDescription(literal("StreamElements token: " + masked(config.streamElementsToken))).setDisplayRequirement(isFalse(revealStreamElements)).build());
		streamElements.addEntry(entries.startStrField(literal("StreamElements token"), config.streamElementsToken).setDefaultValue("").setDisplayRequirement(isTrue(revealStreamElements)).setSaveConsumer(value -> config.streamElementsToken = value).build());

		ConfigCategory streamlabs = builder.getOrCreateCategory(literal("Streamlabs"));
		streamlabs.addEntry(entries.startBooleanToggle(literal("Enable Streamlabs donations"), config.streamlabsEnabled).setDefaultValue(false).setSaveConsumer(value -> config.streamlabsEnabled = value).build());
		// Same unsaved reveal toggle pattern, here guarding the Streamlabs socket token.
		BooleanListEntry revealStreamlabs = entries.startBooleanToggle(literal("Reveal Streamlabs socket token"), false).setDefaultValue(false).build();
		streamlabs.addEntry(revealStreamlabs);
		streamlabs.addEntry(entries.startTextDescription(literal("Streamlabs socket token: " + masked(config.streamlabsSocketToken))).setDisplayRequirement(isFalse(revealStreamlabs)).build());
		streamlabs.addEntry(entries.startStrField(literal("Streamlabs socket token"), config.streamlabsSocketToken).setDefaultValue("").setTooltip(literal("Obtain this with the Streamlabs socket.token OAuth scope.")).setDisplayRequirement(isTrue(revealStreamlabs)).setSaveConsumer(value -> config.streamlabsSocketToken = value).build());

		ConfigCategory relay = builder.getOrCreateCategory(literal("Donation relay"));
		relay.addEntry(entries.startTextDescription(literal("Receives verified Ko-fi, Shopify, and custom store events from the included companion relay.").withStyle(ChatFormatting.GRAY)).build());
		relay.addEntry(entries.startBooleanToggle(literal("Enable donation relay"), config.donationRelayEnabled).setDefaultValue(false).setSaveConsumer(value -> config.donationRelayEnabled = value).build());
		relay.addEntry(entries.startStrField(literal("Relay URL"), config.donationRelayUrl).setDefaultValue("").setTooltip(literal("Base URL, for example https://alerts.example.com")).setSaveConsumer(value -> config.donationRelayUrl = value).build());
		// Same unsaved reveal toggle pattern, here guarding the relay access token.
		BooleanListEntry revealRelay = entries.startBooleanToggle(literal("Reveal relay access token"), false).setDefaultValue(false).build();
		relay.addEntry(revealRelay);
		relay.addEntry(entries.startTextDescription(literal("Relay access token: " + masked(config.donationRelayToken))).setDisplayRequirement(isFalse(revealRelay)).build());
		relay.addEntry(entries.startStrField(literal("Relay access token"), config.donationRelayToken).setDefaultValue("").setDisplayRequirement(isTrue(revealRelay)).setSaveConsumer(value -> config.donationRelayToken = value).build());

		ConfigCategory advanced = builder.getOrCreateCategory(literal("Advanced"));
		// These descriptions list the $ variables the format fields accept; the preview entry
		// under each field supplies sample values for them.
		advanced.addEntry(entries.startTextDescription(literal("Variables: $badges, $senderName, $verifiedBadge, $message, $messageSuffix")).build());
		advanced.addEntry(entries.startTextDescription(literal("YouTube: $verifiedBadge, $donatedAmount, $stickerDescription, $memberMonths, $giftCount")).build());
		advanced.addEntry(entries.startTextDescription(literal("Twitch: $bitCount, $subscriptionMonths, $recipientName, $giftCount")).build());
		advanced.addEntry(entries.startTextDescription(literal("Other donations: $source, $eventType, $donatedAmount")).build());
		// Legend for the & codes usable in any format string; a doubled && stands for one literal
		// ampersand.
		advanced.addEntry(entries.startTextDescription(literal("Formatting: &l bold, &o italic, &n underline, &m strikethrough, &k obfuscated, &r reset, &#RRGGBB color, && literal &")).build());
		advanced.addEntry(entries.startTextDescription(literal("$messageSuffix includes event-appropriate spacing or punctuation plus $message.")).build());
		// Adds a format field plus its preview. The trailing strings are name/value pairs, here
		// senderName=Viewer and message=Hello from YouTube!, and addYouTubeFormat puts the badge
		// pairs in front of them.
		addYouTubeFormat(advanced, entries.startStrField(literal("YouTube chat"), config.youtubeChatFormat).setDefaultValue(StreamChatConfig.YOUTUBE_CHAT_FORMAT).setSaveConsumer(value -> config.youtubeChatFormat = value).build(), "senderName", "Viewer", "message", "Hello from YouTube!");
		// The sample messageSuffix is written out by hand as a space plus the sample message,
		// matching the note that the suffix adds spacing or punctuation before $message.
		addYouTubeFormat(advanced, entries.startStrField(literal("YouTube Super Chat"), config.youtubeSuperChatFormat).setDefaultValue(StreamChatConfig.YOUTUBE_SUPER_CHAT_FORMAT).setSaveConsumer(value -> config.youtubeSuperChatFormat = value).build(), "senderName", "Viewer", "donatedAmount", "$5.00", "message", "Great stream!", "messageSuffix", " Great stream!");
		addYouTubeFormat(advanced, entries.startStrField(literal("YouTube Super Sticker"), config.youtubeSuperStickerFormat).setDefaultValue(StreamChatConfig.YOUTUBE_SUPER_STICKER_FORMAT).setSaveConsumer(value -> config.youtubeSuperStickerFormat = value).build(), "senderName", "Viewer", "donatedAmount", "$5.00", "stickerDescription", "GG!");
		addYouTubeFormat(advanced, entries.startStrField(literal("YouTube new member"), config.youtubeNewMemberFormat).setDefaultValue(StreamChatConfig.YOUTUBE_NEW_MEMBER_FORMAT).setSaveConsumer(value -> config.youtubeNewMemberFormat = value).build(), "senderName", "Viewer");
		addYouTubeFormat(advanced, entries.startStrField(literal("YouTube membership upgrade"), config.youtubeMemberUpgradeFormat).setDefaultValue(StreamChatConfig.YOUTUBE_MEMBER_UPGRADE_FORMAT).setSaveConsumer(value -> config.youtubeMemberUpgradeFormat = value).build(), "senderName", "Viewer");
		// Here the sample suffix uses a colon and space, so the preview shows the milestone-style
		// punctuation rather than a plain space.
		addYouTubeFormat(advanced, entries.startStrField(literal("YouTube member milestone"), config.youtubeMemberMilestoneFormat).setDefaultValue(StreamChatConfig.YOUTUBE_MEMBER_MILESTONE_FORMAT).setSaveConsumer(value -> config.youtubeMemberMilestoneFormat = value).build(), "senderName", "Viewer", "memberMonths", "12", "message", "Still here!", "messageSuffix", ": Still here!");
		addYouTubeFormat(advanced, entries.startStrField(literal("YouTube membership gift"), config.youtubeMembershipGiftFormat).setDefaultValue(StreamChatConfig.YOUTUBE_MEMBERSHIP_GIFT_FORMAT).setSaveConsumer(value -> config.youtubeMembershipGiftFormat = value).build(), "senderName", "Viewer", "giftCount", "5");
		addYouTubeFormat(advanced, entries.startStrField(literal("YouTube gift received"), config.youtubeGiftReceivedFormat).setDefaultValue(StreamChatConfig.YOUTUBE_GIFT_RECEIVED_FORMAT).setSaveConsumer(value -> config.youtubeGiftReceivedFormat = value).build(), "senderName", "Viewer");
		addTwitchFormat(advanced, entries.startStrField(literal("Twitch chat"), config.twitchChatFormat).setDefaultValue(StreamChatConfig.TWITCH_CHAT_FORMAT).setSaveConsumer(value -> config.twitchChatFormat = value).build(), "senderName", "Viewer", "message", "Hello from Twitch!");
		// Twitch paid events use bitCount where YouTube uses donatedAmount; the sample suffix
		// again is a space plus the message.
		addTwitchFormat(advanced, entries.startStrField(literal("Twitch Bits"), config.twitchBitsFormat).setDefaultValue(StreamChatConfig.TWITCH_BITS_FORMAT).setSaveConsumer(value -> config.twitchBitsFormat = value).build(), "senderName", "Viewer", "bitCount", "100", "message", "Great stream!", "messageSuffix", " Great stream!");
		addTwitchFormat(advanced, entries.startStrField(literal("Twitch subscription"), config.twitchSubscriptionFormat).setDefaultValue(StreamChatConfig.TWITCH_SUBSCRIPTION_FORMAT).setSaveConsumer(value -> config.twitchSubscriptionFormat = value).build(), "senderName", "Viewer", "message", "Love the stream!", "messageSuffix", ": Love the stream!");
		addTwitchFormat(advanced, entries.startStrField(literal("Twitch resubscription"), config.twitchResubscriptionFormat).setDefaultValue(StreamChatConfig.TWITCH_RESUBSCRIPTION_FORMAT).setSaveConsumer(value -> config.twitchResubscriptionFormat = value).build(), "senderName", "Viewer", "subscriptionMonths", "12", "message", "Still here!", "messageSuffix", ": Still here!");
		// Gift previews supply recipientName, the one variable that names a second user.
		addTwitchFormat(advanced, entries.startStrField(literal("Twitch subscription gift"), config.twitchSubscriptionGiftFormat).setDefaultValue(StreamChatConfig.TWITCH_SUBSCRIPTION_GIFT_FORMAT).setSaveConsumer(value -> config.twitchSubscriptionGiftFormat = value).build(), "senderName", "Viewer", "recipientName", "Friend");
		addTwitchFormat(advanced, entries.startStrField(literal("Twitch gift bundle"), config.twitchGiftBundleFormat).setDefaultValue(StreamChatConfig.TWITCH_GIFT_BUNDLE_FORMAT).setSaveConsumer(value -> config.twitchGiftBundleFormat = value).build(), "senderName", "Viewer", "giftCount", "5");
		addTwitchFormat(advanced, entries.startStrField(literal("Twitch gift upgrade"), config.twitchGiftUpgradeFormat).setDefaultValue(StreamChatConfig.TWITCH_GIFT_UPGRADE_FORMAT).setSaveConsumer(value -> config.twitchGiftUpgradeFormat = value).build(), "senderName", "Viewer");
		addTwitchFormat(advanced, entries.startStrField(literal("Twitch subscription extension"), config.twitchSubscriptionExtensionFormat).setDefaultValue(StreamChatConfig.TWITCH_SUBSCRIPTION_EXTENSION_FORMAT).setSaveConsumer(value -> config.twitchSubscriptionExtensionFormat = value).build(), "senderName", "Viewer");
		addTwitchFormat(advanced, entries.startStrField(literal("Twitch pay forward"), config.twitchPayForwardFormat).setDefaultValue(StreamChatConfig.TWITCH_PAY_FORWARD_FORMAT).setSaveConsumer(value -> config.twitchPayForwardFormat = value).build(), "senderName", "Viewer");
		// All three external sources share EXTERNAL_DONATION_FORMAT as their reset value but keep
		// separate config fields, so each can be changed on its own; their previews differ only in
		// the source sample.
		addFormat(advanced, entries.startStrField(literal("StreamElements donation"), config.streamElementsDonationFormat).setDefaultValue(StreamChatConfig.EXTERNAL_DONATION_FORMAT).setSaveConsumer(value -> config.streamElementsDonationFormat = value).build(), "source", "StreamElements", "eventType", "donation", "senderName", "Viewer", "donatedAmount", "USD 5.00", "message", "Great stream!", "messageSuffix", " Great stream!");
		addFormat(advanced, entries.startStrField(literal("Streamlabs donation"), config.streamlabsDonationFormat).setDefaultValue(StreamChatConfig.EXTERNAL_DONATION_FORMAT).setSaveConsumer(value -> config.streamlabsDonationFormat = value).build(), "source", "Streamlabs", "eventType", "donation", "senderName", "Viewer", "donatedAmount", "USD 5.00", "message", "Great stream!", "messageSuffix", " Great stream!");
		addFormat(advanced, entries.startStrField(literal("Relay donation or purchase"), config.donationRelayFormat).setDefaultValue(StreamChatConfig.EXTERNAL_DONATION_FORMAT).setSaveConsumer(value -> config.donationRelayFormat = value).build(), "source", "Ko-fi", "eventType", "donation", "senderName", "Viewer", "donatedAmount", "USD 5.00", "message", "Great stream!", "messageSuffix", " Great stream!");

		// Turns the categories and entries added above into the finished screen; changes reach the
		// config only when it is saved.
		return builder.build();
	}

	/**
	 * Adds the field and then a preview entry directly under it. The preview gets field::getValue
	 * instead of the current text, so it can read what the user has typed before saving.
	 * previewValues is read as alternating names and values.
	 */
	private static void addFormat(ConfigCategory category, StringListEntry field, String... previewValues){
		category.addEntry(field);
		category.addEntry(new FormatPreviewEntry(field::getValue, previewValues));
	}

	/**
	 * Puts YouTube's sample badge string and a non-empty sample verified badge in front of the
	 * caller's pairs, so every YouTube preview can fill $badges and $verifiedBadge.
	 */
	private static void addYouTubeFormat(ConfigCategory category, StringListEntry field, String... previewValues){
		addFormat(category, field, badgeValues("\ue001", "\ue003", previewValues));
	}

	/**
	 * Twitch passes a two-character badge string and an empty verified badge, so $verifiedBadge
	 * previews as nothing in Twitch formats.
	 */
	private static void addTwitchFormat(ConfigCategory category, StringListEntry field, String... previewValues){
		addFormat(category, field, badgeValues("\ue005\ue007", "", previewValues));
	}

	// Prepends the badge and verified-badge preview pairs to the given key/value pairs.
	private static String[] badgeValues(String badges, String verifiedBadge, String[] previewValues){
		// Four extra slots hold the two leading pairs. For previewValues {senderName, Viewer} the
		// result is {badges, b, verifiedBadge, v, senderName, Viewer}, length 6; an empty input
		// yields only the four badge entries.
		String[] values = new String[previewValues.length + 4];
		values[0] = "badges";
		values[1] = badges;
		values[2] = "verifiedBadge";
		values[3] = verifiedBadge;
		// The caller's array is left as it is; its pairs are copied after the badge pairs,
		// starting at index 4.
		System.arraycopy(previewValues, 0, values, 4, previewValues.length);
		return values;
	}

	/**
	 * Adds a bold heading and four plain lines for one snapshot; every number is turned into text
	 * at this moment, and formatAmounts builds the money line.
	 */
	private static void addStats(ConfigCategory category, ConfigEntryBuilder entries, String title, StreamChatStats.Snapshot stats){
		category.addEntry(entries.startTextDescription(literal(title).withStyle(ChatFormatting.BOLD)).build());
		category.addEntry(entries.startTextDescription(literal("Messages displayed: " + stats.messages())).build());
		category.addEntry(entries.startTextDescription(literal("Donations received: " + stats.donations())).build());
		category.addEntry(entries.startTextDescription(literal("Bits gifted: " + stats.bits())).build());
		category.addEntry(entries.startTextDescription(literal("Total donated: " + StreamChatStats.formatAmounts(stats))).build());
	}

	/**
	 * Null, empty and whitespace-only values all show (not set); any other value shows the same
	 * eight asterisks whatever its length.
	 */
	private static String masked(String secret){return secret == null || secret.isBlank()?"(not set)":"********";}

	/**
	 * A switch expression with no default must cover every constant, so adding one to StatusLevel
	 * fails compilation until a label is added here; a null argument throws NullPointerException.
	 */
	private static String statusName(StreamChatConfig.StatusLevel level){
		return switch(level){
			case NOTHING -> "Nothing";
			case ERRORS_ONLY -> "Errors only";
			case STATE_CHANGES_ONLY -> "State changes only";
			case ERRORS_AND_STATE_CHANGES -> "Errors and state changes";
			case EVERYTHING -> "Everything";
		};
	}

	/**
	 * Same exhaustive switch as statusName, used by both the YouTube and Twitch user-filter
	 * selectors.
	 */
	private static String filterName(StreamChatConfig.UserFilterMode mode){
		return switch(mode){
			case OFF -> "Off";
			case BLACKLIST -> "Blacklist";
			case WHITELIST -> "Whitelist";
		};
	}

	/**
	 * Same exhaustive switch; the Title label is the value that makes the adaptive-duration toggle
	 * visible.
	 */
	private static String donationDisplayName(StreamChatConfig.DonationDisplay display){
		return switch(display){
			case CHAT -> "Chat";
			case TITLE -> "Title";
		};
	}

	/**
	 * Same exhaustive switch, naming each StreamElements token type shown in the selector.
	 */
	private static String streamElementsTokenTypeName(StreamChatConfig.StreamElementsTokenType type){
		return switch(type){
			case JWT -> "JWT";
			case OVERLAY_TOKEN -> "Overlay token";
			case OAUTH2 -> "OAuth 2";
		};
	}
}
