package com.teldara.streamchat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.jupiter.api.Test;

class ParsersTest {
	@Test
	void twitchMessagesUnescapeTagsAndUnwrapActions() {
		TwitchChat.TwitchMessage cheer = TwitchChat.parseMessage("@badges=moderator/1,subscriber/12;bits=100;display-name=Some\\sGuy\\:\\\\;id=m1 "
				+ ":someguy!someguy@someguy.tmi.twitch.tv PRIVMSG #chan :Cheer100 hello :)");
		assertEquals(new TwitchChat.TwitchMessage("Some Guy;\\", "someguy", "Cheer100 hello :)", "100", "moderator/1,subscriber/12", "m1"), cheer);
		TwitchChat.TwitchMessage action = TwitchChat.parseMessage(":bob!bob@bob.tmi.twitch.tv PRIVMSG #chan :\u0001ACTION waves\u0001");
		assertEquals("bob", action.author());
		assertEquals("waves", action.message());
		assertNull(TwitchChat.parseMessage(":tmi.twitch.tv 001 bot :Welcome"));
	}

	@Test
	void twitchSubscriptionsNameTheirKind() {
		TwitchChat.TwitchSubscription resub = TwitchChat.parseSubscription("@badges=;display-name=;login=ann;msg-id=resub;msg-param-cumulative-months=7;id=s1 "
				+ ":tmi.twitch.tv USERNOTICE #chan :Still here");
		assertEquals("ann", resub.author());
		assertEquals("resubscribed for 7 months: Still here", resub.event());
		TwitchChat.TwitchSubscription gift = TwitchChat.parseSubscription("@display-name=Ann;login=ann;msg-id=anonsubgift;msg-param-recipient-display-name=Cool\\sKid "
				+ ":tmi.twitch.tv USERNOTICE #chan");
		assertEquals("Anonymous", gift.author());
		assertEquals("anonymous", gift.login());
		assertEquals("gifted a subscription to Cool Kid!", gift.event());
		assertEquals("gifted multiple subscriptions!", TwitchChat.parseSubscription("@msg-id=anonsubmysterygift :tmi.twitch.tv USERNOTICE #chan").event());
		assertNull(TwitchChat.parseSubscription("@msg-id=raid;login=ann :tmi.twitch.tv USERNOTICE #chan"));
	}

	private static JsonObject tip(String status, String approved) {
		return JsonParser.parseString("{\"type\":\"message\",\"topic\":\"channel.tips\",\"data\":{\"_id\":\"t1\"," + status + approved
				+ "\"donation\":{\"user\":{\"username\":\"Ann\"},\"message\":\"hi\",\"amount\":5.5,\"currency\":\"usd\"}}}").getAsJsonObject();
	}

	@Test
	void streamElementsTakesOnlySuccessfulAllowedTips() {
		assertEquals(new ExternalDonation("t1", "StreamElements", "Ann", "hi", 5_500_000L, "USD", "donation"),
				StreamElementsTips.parseDonation(tip("\"status\":\"success\",", "\"approved\":\"allowed\",")));
		assertEquals("t1", StreamElementsTips.parseDonation(tip("", "")).id());
		assertNull(StreamElementsTips.parseDonation(tip("\"status\":\"pending\",", "")));
		assertNull(StreamElementsTips.parseDonation(tip("", "\"approved\":\"pending\",")));
		JsonObject other = tip("", "");
		other.addProperty("topic", "channel.follows");
		assertNull(StreamElementsTips.parseDonation(other));
	}

	@Test
	void streamlabsFramesHoldOneOrManyDonationsToTheStreamerOnly() {
		List<ExternalDonation> donations = StreamlabsDonations.parseFrame("42[\"event\",{\"type\":\"donation\",\"for\":\"\",\"message\":["
				+ "{\"_id\":\"a\",\"id\":9,\"name\":\"Ann\",\"amount\":\"3.50\",\"currency\":\"EUR\",\"message\":\"hi\"},{\"id\":\"b\",\"name\":\"Bo\",\"amount\":2}]}]");
		assertEquals(List.of(new ExternalDonation("a", "Streamlabs", "Ann", "hi", 3_500_000L, "EUR", "donation"),
				new ExternalDonation("b", "Streamlabs", "Bo", "", 2_000_000L, "USD", "donation")), donations);
		assertEquals(1, StreamlabsDonations.parseFrame("42[\"event\",{\"type\":\"donation\",\"message\":{\"id\":\"c\",\"amount\":1}}]").size());
		assertTrue(StreamlabsDonations.parseFrame("42[\"event\",{\"type\":\"donation\",\"for\":\"twitch_account\",\"message\":[{\"id\":\"d\"}]}]").isEmpty());
		assertTrue(StreamlabsDonations.parseFrame("42[\"event\",{\"type\":\"follow\",\"message\":[{\"id\":\"e\"}]}]").isEmpty());
		assertTrue(StreamlabsDonations.parseFrame("3").isEmpty());
	}

	@Test
	void relayPagesCarryTheCursorAndTheirEvents() {
		DonationRelayClient.RelayPage page = DonationRelayClient.parsePage("{\"cursor\":12,\"events\":[{\"id\":\"r1\",\"source\":\"Ko-fi\",\"sender\":\" \","
				+ "\"message\":\"m\",\"amountMicros\":3000000,\"currency\":\"gbp\",\"type\":\"donation\"},5]}");
		assertEquals(12, page.cursor());
		assertEquals(List.of(new ExternalDonation("r1", "Ko-fi", "Anonymous", "m", 3_000_000L, "GBP", "donation")), page.events());
		assertTrue(DonationRelayClient.parsePage("{\"cursor\":3}").events().isEmpty());
	}
}
