/*
 * Holds one donation from an outside source, normalising its text fields on construction and
 * rendering it through a template into chat and title components. Amounts are carried as whole
 * millionths of a currency unit. micros parses them from JSON, and formatAmount prints them back
 * with the currency's usual number of decimal places.
 */
package com.teldara.streamchat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Currency;
import java.util.Locale;

import net.minecraft.network.chat.Component;

record ExternalDonation(String id, String source, String sender, String message, long amountMicros, String currency, String eventType) {
	ExternalDonation {
		id = clean(id);
		source = clean(source);
		sender = clean(sender);
		message = ChatMessages.clean(message);
		currency = clean(currency).toUpperCase(Locale.ROOT);
		eventType = clean(eventType);
		if (sender.isEmpty()) {
			sender = "Anonymous";
		}
	}

	DonationMessage render(String template) {
		String amount = formatAmount(amountMicros, currency);
		Component chat = ChatMessages.format(template,
				"source", source,
				"eventType", eventType,
				"senderName", sender,
				"donatedAmount", amount,
				"message", message,
				"messageSuffix", ChatMessages.bodySuffix(message));
		// The title variant blanks both message placeholders, so only the source, event, sender
		// and amount text remain.
		Component title = ChatMessages.format(template,
				"source", source,
				"eventType", eventType,
				"senderName", sender,
				"donatedAmount", amount,
				"message", "",
				"messageSuffix", "");
		return new DonationMessage(chat, title, ChatMessages.message(message), amountMicros, currency);
	}

	static long micros(JsonElement value) {
		if (value == null || value.isJsonNull()) {
			return 0;
		}
		try {
			// Example: 4.9999995 becomes 4999999.5 and rounds to 5000000. Non-numeric text, or
			// values beyond the range of a long, yield 0.
			return value.getAsBigDecimal().movePointRight(6).setScale(0, RoundingMode.HALF_UP).longValueExact();
		} catch (ArithmeticException | NumberFormatException exception) {
			return 0;
		}
	}

	static String string(JsonObject object, String name) {
		JsonElement value = object.get(name);
		return value == null || value.isJsonNull() ? "" : value.getAsString();
	}

	private static String formatAmount(long micros, String currency) {
		int fractionDigits = 2;
		try {
			// Unknown codes keep two digits. The max turns the -1 reported by pseudo-currencies
			// into 0. Example: 1_234_567 micros prints as EUR 1.23 or as JPY 1.
			fractionDigits = Math.max(0, Currency.getInstance(currency).getDefaultFractionDigits());
		} catch (IllegalArgumentException ignored) {
		}
		String value = BigDecimal.valueOf(micros, 6).setScale(fractionDigits, RoundingMode.HALF_UP).toPlainString();
		return currency.isEmpty() ? value : currency + ' ' + value;
	}

	private static String clean(String value) {
		return value == null ? "" : value.trim();
	}
}
