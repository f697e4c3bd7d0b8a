package com.teldara.streamchat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class ConfigAndStatsTest {
	private static final Path CONFIG = FabricLoader.getInstance().getConfigDir();

	@Test
	void loadingUpgradesLegacyFormatsAndDefaultsMissingValues() throws Exception {
		Files.createDirectories(CONFIG);
		String legacy = StreamChatConfig.TWITCH_CHAT_FORMAT.replace("$badges", "");
		Files.writeString(CONFIG.resolve("streamchat.json"), "{\"twitchChatFormat\":\"" + legacy.replace("\\", "\\\\") + "\","
				+ "\"youtubeChatFormat\":\" mine\\u0007$message \",\"youtubeSuperChatFormat\":null,\"donationSound\":\"  \","
				+ "\"twitchUsers\":[\" a \",\"a\",\"\"],\"statusLevel\":null,\"donationDisplay\":null,\"twitchChannel\":null}");
		try {
			StreamChatConfig config = StreamChatConfig.load();
			assertEquals(StreamChatConfig.TWITCH_CHAT_FORMAT, config.twitchChatFormat);
			assertEquals("mine $message", config.youtubeChatFormat);
			assertEquals(StreamChatConfig.YOUTUBE_SUPER_CHAT_FORMAT, config.youtubeSuperChatFormat);
			assertEquals("minecraft:block.note_block.bell", config.donationSound);
			assertEquals(List.of("a"), config.twitchUsers);
			assertEquals(StreamChatConfig.StatusLevel.ERRORS_AND_STATE_CHANGES, config.statusLevel);
			assertEquals(StreamChatConfig.DonationDisplay.CHAT, config.donationDisplay);
			assertEquals("", config.twitchChannel);
		} finally {
			Files.delete(CONFIG.resolve("streamchat.json"));
		}
	}

	@Test
	void bitsCountAsCentsAndTheLastRunBecomesTheLastSession() throws Exception {
		Files.deleteIfExists(CONFIG.resolve("streamchat-stats.json"));
		StreamChatStats stats = StreamChatStats.load();
		stats.recordBits(250);
		stats.recordBits(0);
		stats.recordMessage();
		stats.recordDonation(1_000_000L, "eur");
		StreamChatStats.Snapshot session = stats.currentSession();
		assertEquals(new StreamChatStats.Snapshot(1, 2, 250, Map.of("USD", 2_500_000L, "EUR", 1_000_000L)), session);
		assertEquals("EUR 1.00, USD 2.50", StreamChatStats.formatAmounts(session));
		stats.save();

		StreamChatStats next = StreamChatStats.load();
		assertEquals(session, next.lastSession());
		assertEquals(session, next.lifetime());
		assertEquals(new StreamChatStats.Snapshot(0, 0, 0, Map.of()), next.currentSession());
		assertEquals("None", StreamChatStats.formatAmounts(next.currentSession()));
	}

	@Test
	void anUnreadableStatsFileIsKeptAside() throws Exception {
		Files.createDirectories(CONFIG);
		String truncated = "{\"lifetime\":{\"messages\":41,\"donations\":3,";
		Files.writeString(CONFIG.resolve("streamchat-stats.json"), truncated);
		StreamChatStats stats = StreamChatStats.load();
		assertEquals(new StreamChatStats.Snapshot(0, 0, 0, Map.of()), stats.lifetime());
		assertEquals(truncated, Files.readString(CONFIG.resolve("streamchat-stats.json.bak")));
		Files.delete(CONFIG.resolve("streamchat-stats.json.bak"));
	}
}
