/*
 * Drives the YouTube live-chat path. A test first creates a live video with "yt live <handle>
 * <id>", starts a manager, injects chat items with "yt message", and checks the lines that appear.
 * Each test ends any live video and stops its manager afterwards.
 * videoOverridesTakeIdsAndVideoUrls checks only the static videoId parser and starts no manager.
 */
package com.teldara.streamchat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.services.StandInServices;

class YouTubeTest {
	private static StandInServices services;
	private static StreamChatStats stats;
	private ChatManager manager;

	@BeforeAll
	static void startServices() throws Exception {
		services = StandIn.services();
		stats = StreamChatStats.load();
	}

	@AfterEach
	void stop() throws Exception {
		// The null check covers videoOverridesTakeIdsAndVideoUrls, which never assigns a manager.
		if (this.manager != null) {
			this.manager.stop();
		}
		// Ends any live video so that the next test starts without one; the "@nobody" case depends
		// on that.
		services.command("yt end");
	}

	/**
	 * Builds one chat item. Callers pass the inner fields of authorDetails and snippet without
	 * braces, and the id is what duplicate items share.
	 */
	private static void message(String id, String author, String snippet) throws Exception {
		services.command("yt message {\"id\":\"" + id + "\",\"authorDetails\":{" + author + "},\"snippet\":{" + snippet + "}}");
	}

	@Test
	void liveChatMessagesAndSuperChatsReachTheGame() throws Exception {
		// The video must be live under @streamer before the manager starts, so the handle lookup
		// finds it.
		services.command("yt live @streamer abcdefghijk");
		StreamChatStats.Snapshot before = stats.currentSession();
		this.manager = StandIn.start(stats, config -> {
			config.youtubeEnabled = true;
			config.youtubeApiKey = services.setting("youtube.key");
			config.youtubeHandle = "@streamer";
		});
		StandIn.awaitChat(this.manager, "[Stream Chat] Connected to YouTube live chat.");
		// Ann is a moderator and verified; the expected line shows one character before her name
		// and another after it.
		message("y1", "\"displayName\":\"Ann\",\"isChatModerator\":true,\"isVerified\":true",
				"\"type\":\"TEXT_MESSAGE_EVENT\",\"textMessageDetails\":{\"messageText\":\"hello yt\"}");
		// Bo is a sponsor, so a character precedes his name. The line uses amountDisplayString,
		// and the 5000000 micros are added to the USD total.
		message("y2", "\"displayName\":\"Bo\",\"isChatSponsor\":true", "\"type\":\"SUPER_CHAT_EVENT\",\"superChatDetails\":"
				+ "{\"amountMicros\":\"5000000\",\"currency\":\"USD\",\"amountDisplayString\":\"$5.00\",\"userComment\":\"great\"}");
		assertEquals("[YT] <\ue001Ann\ue003> hello yt", StandIn.awaitChat(this.manager, "Ann").getString());
		assertEquals("[$uperchat] $5.00 <\ue002Bo> great", StandIn.awaitChat(this.manager, "<\ue002Bo>").getString());
		StreamChatStats.Snapshot after = stats.currentSession();
		// Both the text message and the super chat count as messages.
		assertEquals(before.messages() + 2, after.messages());
		// getOrDefault covers a session that has no USD entry yet; after the super chat, the entry
		// must exist.
		assertEquals(before.amountsMicros().getOrDefault("USD", 0L) + 5_000_000L, after.amountsMicros().get("USD"));
		services.command("yt end");
		// Ending the live video gives an "ended" status line while the manager is still running.
		StandIn.awaitChat(this.manager, "[Stream Chat] YouTube live chat ended.");
	}

	@Test
	void videoOverridesTakeIdsAndVideoUrls() {
		// Covers a bare 11-character id, a watch URL with an extra parameter, a short link, and a
		// /live/ path with a query.
		for (String override : List.of("abcdefghijk", "https://www.youtube.com/watch?v=abcdefghijk&t=1",
				"https://youtu.be/abcdefghijk", "https://www.youtube.com/live/abcdefghijk?si=x")) {
			assertEquals("abcdefghijk", YouTubeChat.videoId(override));
		}
		// A URL on another host gives null, even with an id-like path; an id shorter than 11
		// characters also gives null.
		assertNull(YouTubeChat.videoId("https://example.com/abcdefghijk"));
		assertNull(YouTubeChat.videoId("abc"));
	}

	@Test
	void membershipsFiltersAndToggles() throws Exception {
		// Live under @other. The override URL names this video directly, so no handle is
		// configured.
		services.command("yt live @other bcdefghijkl");
		this.manager = StandIn.start(stats, config -> {
			config.youtubeEnabled = true;
			config.youtubeApiKey = services.setting("youtube.key");
			config.youtubeVideoOverride = "https://youtu.be/bcdefghijkl";
			// The blacklist entry "@spam" hides the author shown as "Spam", so names are matched
			// with the '@' and case ignored.
			config.youtubeUserFilter = StreamChatConfig.UserFilterMode.BLACKLIST;
			config.youtubeUsers = List.of("@spam");
			// Turning chat messages off hides text messages only; paid and membership events still
			// show.
			config.youtubeChatMessages = false;
		});
		StandIn.awaitChat(this.manager, "Connected to YouTube live chat.");
		// Spam's super chat is paid, yet the blacklist still hides it, so "buy" never appears.
		message("m1", "\"displayName\":\"Spam\"", "\"type\":\"SUPER_CHAT_EVENT\",\"superChatDetails\":{\"amountDisplayString\":\"$1.00\",\"userComment\":\"buy\"}");
		// A super sticker shows its altText where a super chat shows its comment.
		message("m2", "\"displayName\":\"Sid\"", "\"type\":\"SUPER_STICKER_EVENT\",\"superStickerDetails\":{\"amountMicros\":\"2000000\","
				+ "\"currency\":\"USD\",\"amountDisplayString\":\"$2.00\",\"superStickerMetadata\":{\"altText\":\"GG\"}}");
		message("m3", "\"displayName\":\"Cy\"", "\"type\":\"NEW_SPONSOR_EVENT\"");
		message("m4", "\"displayName\":\"Di\"", "\"type\":\"NEW_SPONSOR_EVENT\",\"newSponsorDetails\":{\"isUpgrade\":true}");
		message("m5", "\"displayName\":\"Ed\"", "\"type\":\"MEMBER_MILESTONE_CHAT_EVENT\",\"memberMilestoneChatDetails\":{\"memberMonth\":12,\"userComment\":\"Still here!\"}");
		message("m6", "\"displayName\":\"Fi\"", "\"type\":\"MEMBERSHIP_GIFTING_EVENT\",\"membershipGiftingDetails\":{\"giftMembershipsCount\":5}");
		// m3 is sent a second time; Cy's line is still counted once, so repeated ids are dropped.
		message("m3", "\"displayName\":\"Cy\"", "\"type\":\"NEW_SPONSOR_EVENT\"");
		message("m7", "\"displayName\":\"Hu\"", "\"type\":\"TEXT_MESSAGE_EVENT\",\"textMessageDetails\":{\"messageText\":\"hidden\"}");
		// Sent last, so waiting for Gus gives the earlier items time to be handled before the
		// counts.
		message("m8", "\"displayName\":\"Gus\"", "\"type\":\"GIFT_MEMBERSHIP_RECEIVED_EVENT\"");
		StandIn.awaitChat(this.manager, "Gus received");
		for (String line : List.of("[$upersticker] $2.00 <Sid> GG", "[YT] Cy became a member!", "[YT] Di upgraded their membership!",
				"[YT] Ed has been a member for 12 months: Still here!", "[YT] Fi gifted 5 memberships!", "[YT] Gus received a gifted membership!")) {
			assertEquals(1, StandIn.count(line), line);
		}
		assertEquals(0, StandIn.count("buy") + StandIn.count("hidden"));
	}

	@Test
	void missingSettingsWrongKeysAndNoLiveVideoGiveTheirStatus() throws Exception {
		this.manager = StandIn.start(stats, config -> {
			config.youtubeEnabled = true;
			config.youtubeHandle = "@streamer";
		});
		// A handle without an API key is enough for this status.
		StandIn.awaitChat(this.manager, "[Stream Chat] YouTube needs an API key and a channel handle or video override.");
		this.manager.stop();
		this.manager = StandIn.start(stats, config -> {
			config.youtubeEnabled = true;
			config.youtubeApiKey = "wrong";
			// The override skips the handle lookup, so the first request already shows the API's
			// error text.
			config.youtubeVideoOverride = "abcdefghijk";
		});
		StandIn.awaitChat(this.manager, "[Stream Chat] YouTube API error: API key not valid. Please pass a valid API key.");
		this.manager.stop();
		this.manager = StandIn.start(stats, config -> {
			config.youtubeEnabled = true;
			config.youtubeApiKey = services.setting("youtube.key");
			// The handle is given without '@', and the status shows "@nobody", so the '@' is
			// added.
			config.youtubeHandle = "nobody";
		});
		StandIn.awaitChat(this.manager, "[Stream Chat] No live video on YouTube @nobody.");
	}
}
