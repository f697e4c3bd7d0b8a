/*
 * Integration tests that drive the packaged mod through Game by key presses, console commands and
 * the config screen. Chat and donation events come in through services from StandIn.services().
 * They check what reaches chat, titles and screens, and what is written to config and statistics
 * files. Each test uses its own folder, and the titles test launches the game twice on the same
 * folder to see the statistics saved by the first run.
 */
package com.teldara.streamchat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import standin.services.StandInServices;

class GameIT {
	@Test
	void theModStartsAsFabricLoadsItAndItsKeyTogglesIt() throws Exception {
		try (Game game = new Game(Game.folder("start"))) {
			game.await("[GAME] Loaded Stream Chat 1.0.0 from streamchat-1.0.0.jar");
			game.await("INFO Stream Chat - Registered the built-in common emotes resource pack");
			game.await("INFO Stream Chat - Built-in common emotes pack is available in Resource Packs");
			game.send("key key.streamchat.toggle_enabled");
			game.await("[CHAT] [Stream Chat] Disabled.");
			// The toggle is checked in the saved file as well as in chat, so the key must persist
			// the flag.
			assertTrue(game.config().contains("\"enabled\": false"));
			game.send("key key.streamchat.toggle_enabled");
			game.await("[CHAT] [Stream Chat] Enabled.");
			assertTrue(game.config().contains("\"enabled\": true"));
		}
	}

	@Test
	void donationTitlesWaitForServerTitlesAndStatisticsOutliveTheGame() throws Exception {
		StandInServices services = StandIn.services();
		Path dir = Game.folder("titles");
		// Written before launch: relay and Twitch settings point at the services, TITLE display
		// sends donations to titles, and adaptive duration is off so the title uses fixed timing.
		Files.writeString(dir.resolve("config/streamchat.json"), "{\"donationRelayEnabled\":true,\"donationRelayUrl\":\"http://localhost:"
				+ services.relay.port() + "\",\"donationRelayToken\":\"" + services.setting("relay.token") + "\",\"donationDisplay\":\"TITLE\","
				+ "\"adaptiveDonationTitleDuration\":false,\"twitchEnabled\":true,\"twitchChannel\":\"streamer\",\"twitchBotUsername\":\"bot\","
				+ "\"twitchOAuthToken\":\"" + services.setting("twitch.token") + "\"}");
		try (Game game = new Game(dir)) {
			// Enabling the emotes pack is what lets "Kappa" turn into the U+E100 glyph expected
			// below.
			game.send("pack streamchat:common_emotes");
			game.send("join");
			game.await("[CHAT] [Stream Chat] Connected to the donation relay.");
			game.await("[CHAT] [Stream Chat] Connected to Twitch #streamer.");
			// A raw IRC PRIVMSG with a moderator badge; the expected line shows the badge glyph
			// before the name and the emote glyph in the message.
			services.command("twitch @badges=moderator/1;display-name=Ann;id=g1 :ann!ann@ann.tmi.twitch.tv PRIVMSG #streamer :hi Kappa");
			game.await("[CHAT] [Twitch] <{streamchat:badges U+E005}Ann> hi {streamchat:emotes U+E100}");

			game.send("title Server title");
			game.await("[TITLE] Server title");
			services.command("relay {\"source\":\"Ko-fi\",\"sender\":\"Gil\",\"amountMicros\":25000000,\"currency\":\"USD\",\"message\":\"big\"}");
			// The sound and a title shown at once would come in the same game tick.
			game.await("[SOUND] minecraft:block.note_block.bell");
			// The relay donation must not show its title while the server title is still up, so
			// after a short wait no Ko-fi line may have appeared.
			Thread.sleep(300);
			assertEquals(0, game.lines.stream().filter(line -> line.contains("[Ko-fi]")).count());
			String shown = game.await("[TITLE] [Ko-fi] USD 25.00 <Gil>");
			// The donation title has to come after the server title, which was shown for 100
			// ticks.
			assertTrue(game.lines.indexOf(shown) > game.lines.indexOf("[TITLE] Server title (100 ticks)"));
		}
		// A second launch on the same folder reads the statistics saved when the first game quit,
		// which now count as the last session.
		try (Game game = new Game(dir)) {
			game.send("modmenu");
			game.send("screen");
			int last = game.lines.indexOf(game.await("[SCREEN]   Last Session"));
			game.await("[SCREEN]   Lifetime");
			// Rows are read by offset from the "Last Session" header; offset 3 is skipped, and 4
			// holds the total.
			assertEquals("[SCREEN]   Messages displayed: 2", game.lines.get(last + 1));
			assertEquals("[SCREEN]   Donations received: 1", game.lines.get(last + 2));
			assertEquals("[SCREEN]   Total donated: USD 25.00", game.lines.get(last + 4));
		}
	}

	@Test
	void theConfigScreenPreviewsFormatsAndSavingRestartsTheConnections() throws Exception {
		try (Game game = new Game(Game.folder("screen"))) {
			game.send("join");
			game.send("key key.streamchat.open_config");
			game.await("[SCREEN] opened Stream Chat");
			// The preview shows plain text, so "&l" and "&r" disappear while "$senderName" and
			// "$message" take sample values.
			game.send("set Advanced/Twitch chat=&l$senderName&r says $message");
			game.send("screen");
			game.await("[SCREEN]   Viewer says Hello from Twitch!");
			game.send("set Twitch/Enable Twitch=true");
			game.send("save");
			// Saving with Twitch enabled but no credentials produces Twitch's startup error, which
			// shows that saving restarts the connections.
			game.await("[CHAT] [Stream Chat] Twitch needs streamer username, bot username, and OAuth token.");
			assertTrue(game.config().contains("\"twitchEnabled\": true"));
			assertTrue(game.config().contains("says $message"));
			game.send("modmenu");
			game.send("screen");
			// Reopening through the mod menu shows the value read back from the saved config.
			game.await("[SCREEN]   Enable Twitch: true");
		}
	}
}
