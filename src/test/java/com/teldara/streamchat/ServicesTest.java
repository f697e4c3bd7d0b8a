/*
 * Starts a ChatManager against the shared StandInServices, feeds it scripted events through
 * services.command, then waits for the chat lines, titles, sounds and stats those events should
 * produce. The services and one StreamChatStats are set up once for the class, and each test
 * builds its own manager through StandIn.start. That manager is stopped after the test. Session
 * counters are shared by every test, so stat checks compare a snapshot taken before the events
 * with one taken after, never absolute values.
 */
package com.teldara.streamchat;

import static com.teldara.streamchat.StandIn.CLIENT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.client.resources.sounds.SoundInstance;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.services.StandInServices;

class ServicesTest {
	/**
	 * Shared by all tests and by YouTubeTest, since StandIn.services creates the instance only
	 * once.
	 */
	private static StandInServices services;
	/**
	 * Loaded once, so its session totals keep growing across tests; tests assert differences, not
	 * totals.
	 */
	private static StreamChatStats stats;
	private ChatManager manager;

	@BeforeAll
	static void startServices() throws Exception {
		services = StandIn.services();
		stats = StreamChatStats.load();
	}

	/**
	 * Stops the manager the test left in the field; a test that replaces its manager stops the
	 * earlier one itself.
	 */
	@AfterEach
	void stop() {
		this.manager.stop();
	}

	/**
	 * The relay port is read at run time because StandIn starts the services with relay.port=0.
	 * The token is a parameter so the error test can pass "wrong".
	 */
	private void relay(StreamChatConfig config, String token) {
		config.donationRelayEnabled = true;
		config.donationRelayUrl = "http://localhost:" + services.relay.port() + "/";
		config.donationRelayToken = token;
	}

	@Test
	void twitchChatBitsAndSubscriptionsReachTheGame() throws Exception {
		// Taken before start so the deltas below count only this test's events.
		StreamChatStats.Snapshot before = stats.currentSession();
		this.manager = StandIn.start(stats, config -> {
			config.twitchEnabled = true;
			// Given with '#' and upper case; the connected line awaited below shows "#streamer",
			// so the channel is lower-cased before use.
			config.twitchChannel = "#Streamer";
			config.twitchBotUsername = "Bot";
			// The token gets the "oauth:" prefix here; the error test passes a bare "wrong" and
			// expects a rejection.
			config.twitchOAuthToken = "oauth:" + services.setting("twitch.token");
		});
		StandIn.awaitChat(this.manager, "[Stream Chat] Connected to Twitch #streamer.");
		// Ann carries the moderator/1 badge, which the badge mappings loaded in StandIn.services
		// turn into the character before her name.
		services.command("twitch @badges=moderator/1;display-name=Ann;id=t1 :ann!ann@ann.tmi.twitch.tv PRIVMSG #streamer :hello chat");
		services.command("twitch @badges=;bits=100;display-name=Bo;id=t2 :bo!bo@bo.tmi.twitch.tv PRIVMSG #streamer :Cheer100 nice");
		services.command("twitch @badges=subscriber/12;display-name=Cy;login=cy;msg-id=resub;msg-param-cumulative-months=12;id=t3 "
				+ ":tmi.twitch.tv USERNOTICE #streamer :Still here");
		// Server commands' words in a viewer's message are chat, not commands.
		services.command("twitch @badges=;display-name=Di;id=t4 :di!di@di.tmi.twitch.tv PRIVMSG #streamer :please RECONNECT");
		// This text matches the notice behind a rejected login, but it arrives inside a viewer's
		// PRIVMSG, so it must show as chat.
		services.command("twitch @badges=;display-name=Ed;id=t5 :ed!ed@ed.tmi.twitch.tv PRIVMSG #streamer :Login authentication failed");
		assertEquals("[Twitch] <\ue005Ann> hello chat", StandIn.awaitChat(this.manager, "Ann>").getString());
		assertEquals("[Twitch] <Bo cheered 100> Cheer100 nice", StandIn.awaitChat(this.manager, "<Bo").getString());
		assertEquals("[Twitch] \ue007Cy resubscribed for 12 months: Still here", StandIn.awaitChat(this.manager, "Cy resub").getString());
		StandIn.awaitChat(this.manager, "<Di> please RECONNECT");
		StandIn.awaitChat(this.manager, "<Ed> Login authentication failed");
		// Neither chat line above may have triggered a disconnect or a rejection status.
		assertEquals(0, StandIn.count("Disconnected") + StandIn.count("rejected"));
		// A real server RECONNECT: the mod reports the disconnect and connects again. The chat is
		// not cleared in between, so the count of "Connected to Twitch" reaches 2.
		services.command("twitch :tmi.twitch.tv RECONNECT");
		StandIn.awaitChat(this.manager, "[Stream Chat] Disconnected from Twitch.");
		StandIn.await(this.manager, line -> StandIn.count("Connected to Twitch") == 2, "a second connection");
		StreamChatStats.Snapshot after = stats.currentSession();
		// Five messages: the PRIVMSGs from Ann, Bo, Di and Ed, plus Cy's resub notice. The two
		// donations are Bo's cheer and Cy's resub. The 100 bits are Bo's.
		assertEquals(before.messages() + 5, after.messages());
		assertEquals(before.donations() + 2, after.donations());
		assertEquals(before.bits() + 100, after.bits());
	}

	@Test
	void streamElementsTipsReachTheGame() throws Exception {
		this.manager = StandIn.start(stats, config -> {
			config.streamElementsEnabled = true;
			config.streamElementsChannelId = services.setting("se.room");
			config.streamElementsToken = services.setting("se.token");
		});
		StandIn.awaitChat(this.manager, "Connected to StreamElements tips.");
		// The tip has no "approved" field, which ParsersTest shows is accepted. An amount of 5 is
		// printed as "USD 5.00".
		services.command("se {\"_id\":\"se1\",\"status\":\"success\",\"donation\":{\"user\":{\"username\":\"Dee\"},\"amount\":5,\"currency\":\"USD\",\"message\":\"gg\"}}");
		assertEquals("[StreamElements] USD 5.00 <Dee> gg", StandIn.awaitChat(this.manager, "<Dee>").getString());
	}

	@Test
	void streamlabsDonationsReachTheGame() throws Exception {
		this.manager = StandIn.start(stats, config -> {
			config.streamlabsEnabled = true;
			config.streamlabsSocketToken = services.setting("sl.token");
		});
		StandIn.awaitChat(this.manager, "Connected to Streamlabs donations.");
		// The stand-in closes a connection that sends no ping within pingInterval + pingTimeout (StandIn: 400 ms).
		StandIn.idle(this.manager, 100);
		// 100 idle ticks take at least a second, well past the 400 ms limit. A missing disconnect
		// line therefore shows the mod pinged in time.
		assertEquals(0, StandIn.count("Disconnected from Streamlabs."));
		// The amount arrives as the string "7.5" and is printed with two decimals.
		services.command("sl {\"type\":\"donation\",\"message\":[{\"_id\":\"sl1\",\"name\":\"Eve\",\"amount\":\"7.5\",\"currency\":\"EUR\",\"message\":\"hey\"}]}");
		assertEquals("[Streamlabs] EUR 7.50 <Eve> hey", StandIn.awaitChat(this.manager, "<Eve>").getString());
	}

	@Test
	void relayedDonationsReachTheGame() throws Exception {
		this.manager = StandIn.start(stats, config -> relay(config, services.setting("relay.token")));
		StandIn.awaitChat(this.manager, "Connected to the donation relay.");
		// 3000000 micros print as "3.00".
		services.command("relay {\"source\":\"Ko-fi\",\"sender\":\"Fay\",\"amountMicros\":3000000,\"currency\":\"GBP\",\"message\":\"tea\",\"type\":\"donation\"}");
		assertEquals("[Ko-fi] GBP 3.00 <Fay> tea", StandIn.awaitChat(this.manager, "<Fay>").getString());
	}

	@Test
	void donationTitlesStayByTheirValueWithTheirSound() throws Exception {
		// The title's duration depends on the donation's value in euros, so this waits up to 10 s
		// for the rates to load. If they never load, the loop still ends at the deadline.
		ExchangeRates.refresh();
		long deadline = System.nanoTime() + 10_000_000_000L;
		while (ExchangeRates.toEuro(1_000_000, "USD") == 0 && System.nanoTime() < deadline) {
			Thread.sleep(10);
		}
		this.manager = StandIn.start(stats, config -> {
			relay(config, services.setting("relay.token"));
			// With TITLE, the donation shows as a title and subtitle instead of a chat line; the
			// last assertion checks that no "[Ko-fi]" line appears.
			config.donationDisplay = StreamChatConfig.DonationDisplay.TITLE;
		});
		StandIn.awaitChat(this.manager, "Connected to the donation relay.");
		// The played list keeps growing across tests, so its current size is the index of the
		// sound this donation plays.
		int sounds = CLIENT.getSoundManager().played.size();
		// No "type" field is sent; 25000000 micros print as "USD 25.00".
		services.command("relay {\"source\":\"Ko-fi\",\"sender\":\"Gil\",\"amountMicros\":25000000,\"currency\":\"USD\",\"message\":\"big\"}");
		StandIn.await(this.manager, line -> CLIENT.gui.hud.title() != null, "title");
		assertEquals("[Ko-fi] USD 25.00 <Gil>", CLIENT.gui.hud.title().getString());
		assertEquals("big", CLIENT.gui.hud.subtitle().getString());
		SoundInstance sound = CLIENT.getSoundManager().played.get(sounds);
		// No donationSound is set, so this is the sound the config uses by default.
		assertEquals("minecraft:block.note_block.bell", sound.sound().location().toString());
		// USD 25 at the stand-in's 1.25 per euro is EUR 20: 5 + 27.5 * log10(20) seconds, 816 ticks, plus the fades: 846
		// ticks, one of them passed as it showed.
		StandIn.tick(this.manager, 844);
		// 844 ticks here plus the one that passed while the title appeared make 845 of 846, so the
		// title still shows; one more tick clears it.
		assertNotNull(CLIENT.gui.hud.title());
		StandIn.tick(this.manager, 1);
		assertNull(CLIENT.gui.hud.title());
		assertEquals(0, StandIn.count("[Ko-fi]"));
	}

	@Test
	void errorsAndTheStatusLevel() throws Exception {
		this.manager = StandIn.start(stats, config -> {
			config.twitchEnabled = true;
			config.twitchChannel = "streamer";
			config.twitchBotUsername = "bot";
			config.twitchOAuthToken = "wrong";
			config.streamElementsEnabled = true;
			config.streamElementsChannelId = services.setting("se.room");
			config.streamElementsToken = "wrong";
			relay(config, "wrong");
			config.streamlabsEnabled = true;
			// Only the status lines are checked here; no donation arrives while this first manager
			// runs.
			config.playDonationSound = true;
			config.donationSound = "minecraft:no.such.sound";
		});
		StandIn.awaitChat(this.manager, "[Stream Chat] Twitch rejected the bot username or OAuth token.");
		StandIn.awaitChat(this.manager, "[Stream Chat] StreamElements rejected the subscription: err_unauthorized");
		StandIn.awaitChat(this.manager, "[Stream Chat] Donation relay request failed: HTTP 401");
		// Exactly one line, so the missing-token status is not repeated during the waits above.
		assertEquals(1, StandIn.count("[Stream Chat] Streamlabs needs a socket token."));
		// Stopped here because the field is about to be replaced, and @AfterEach stops only the
		// second manager.
		this.manager.stop();

		this.manager = StandIn.start(stats, config -> {
			relay(config, services.setting("relay.token"));
			config.twitchEnabled = true;
			// Twitch is enabled with no settings, so its "needs" error must still show under
			// ERRORS_ONLY, while Connected and Retrying lines are hidden.
			config.statusLevel = StreamChatConfig.StatusLevel.ERRORS_ONLY;
			config.donationSound = "minecraft:no.such.sound";
		});
		StandIn.awaitChat(this.manager, "[Stream Chat] Twitch needs streamer username, bot username, and OAuth token.");
		// The relay starts from the latest event: give its first (hidden) connection time before typing.
		StandIn.idle(this.manager, 300);
		// Two donations arrive, and waiting for Ivy's line means both have been handled.
		services.command("relay {\"source\":\"Ko-fi\",\"sender\":\"Hal\",\"amountMicros\":1000000,\"currency\":\"USD\"}");
		services.command("relay {\"source\":\"Ko-fi\",\"sender\":\"Ivy\",\"amountMicros\":1000000,\"currency\":\"USD\"}");
		StandIn.awaitChat(this.manager, "<Ivy>");
		// Two donations play the unknown sound, yet the error line appears only once.
		assertEquals(1, StandIn.count("[Stream Chat] Unknown donation sound: minecraft:no.such.sound"));
		assertEquals(0, StandIn.count("Connected") + StandIn.count("Retrying"));
	}
}
