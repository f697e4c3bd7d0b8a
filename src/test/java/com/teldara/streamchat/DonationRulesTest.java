/*
 * Unit tests for donation amount formatting, rendering an external donation into chat, title and
 * subtitle, user filter matching, and donation title timing. Each test calls the production code
 * directly and shares no state.
 */
package com.teldara.streamchat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonPrimitive;

import java.util.List;

import org.junit.jupiter.api.Test;

class DonationRulesTest {
	/**
	 * Renders only $donatedAmount; the other constructor fields do not reach the output.
	 */
	private static String amount(long micros, String currency) {
		return new ExternalDonation("", "S", "A", "", micros, currency, "").render("$donatedAmount").chatMessage().getString();
	}

	@Test
	void amountsUseTheirCurrencyDigits() {
		// 500,000,000 micros is 500, and yen has no minor digits; the lowercase code comes out
		// upper-cased.
		assertEquals("JPY 500", amount(500_000_000L, "jpy"));
		assertEquals("USD 5.50", amount(5_500_000L, "USD"));
		// 1,234,500 micros is 1.2345 at three digits, and the trailing 5 rounds up to 1.235.
		assertEquals("BHD 1.235", amount(1_234_500L, "BHD"));
		// With no currency, two decimals are shown with no code in front.
		assertEquals("5.00", amount(5_000_000L, ""));
		assertEquals(3_500_000L, ExternalDonation.micros(new JsonPrimitive("3.50")));
		// Text that does not parse as a number gives 0 micros.
		assertEquals(0L, ExternalDonation.micros(new JsonPrimitive("abc")));
	}

	@Test
	void donationsRenderTheMessageOnlyInChat() {
		DonationMessage donation = new ExternalDonation("1", "Ko-fi", "", "thanks", 1_000_000L, "usd", "donation")
				.render(StreamChatConfig.EXTERNAL_DONATION_FORMAT);
		assertEquals("[Ko-fi] USD 1.00 <Anonymous> thanks", donation.chatMessage().getString());
		assertEquals("[Ko-fi] USD 1.00 <Anonymous>", donation.title().getString());
		assertEquals("thanks", donation.subtitle().getString());
	}

	@Test
	void userFilterModesMatchNormalisedNames() {
		// Entries are padded, carry "@" and fullwidth letters, and include a blank; all of these
		// must still match "ann".
		List<String> users = List.of(" @Ａｎｎ ", "");
		assertTrue(new UserFilter(null, users).allows("bob"));
		UserFilter whitelist = new UserFilter(StreamChatConfig.UserFilterMode.WHITELIST, users);
		// allows passes when any of the given names matches.
		assertTrue(whitelist.allows("Someone", "ann"));
		assertTrue(whitelist.allows("@ANN"));
		// Neither name matches, and an empty name does not match the blank entry.
		assertFalse(whitelist.allows("bob", ""));
		UserFilter blacklist = new UserFilter(StreamChatConfig.UserFilterMode.BLACKLIST, users);
		assertFalse(blacklist.allows("Ann"));
		assertTrue(blacklist.allows("bob"));
	}

	@Test
	void titlesStayLongerForLargerDonations() {
		assertEquals(100, ChatManager.titleStayTicks(1.0));
		assertEquals(650, ChatManager.titleStayTicks(10.0));
		assertEquals(1200, ChatManager.titleStayTicks(1000.0));
		// The second argument limits the total: 130 allows 10+100+20, 50 drops the fade-in and
		// keeps 30+20, and 10 leaves only a 10-tick fade-out.
		assertEquals(new ChatManager.TitleTimes(10, 100, 20), ChatManager.titleTimes(100, 130));
		assertEquals(new ChatManager.TitleTimes(0, 30, 20), ChatManager.titleTimes(100, 50));
		assertEquals(new ChatManager.TitleTimes(0, 0, 10), ChatManager.titleTimes(100, 10));
	}
}
