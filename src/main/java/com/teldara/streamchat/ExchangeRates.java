/*
 * Converts donation amounts held in millionths of a currency unit into euros. Euro amounts pass
 * through at face value; other currencies use a shared rate table that a single background request
 * fills. The first call to refresh, from here or elsewhere, sends that request. Until it
 * completes, or if it fails, any currency missing from the table converts to 0.
 */
package com.teldara.streamchat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

final class ExchangeRates {
	private static final HttpClient HTTP = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();
	/**
	 * Stores euros per one unit of each currency, the inverse of the fetched per-euro quote.
	 */
	private static final Map<String, Double> liveRates = new ConcurrentHashMap<>();
	private static final AtomicBoolean requested = new AtomicBoolean();

	private ExchangeRates() {
	}

	/**
	 * Example: 2_500_000 micros of USD with a stored 0.9 gives 2.5 × 0.9 = 2.25 euros.
	 */
	static double toEuro(long amountMicros, String currency) {
		if (amountMicros <= 0) {
			return 0;
		}
		String normalized = currency == null ? "" : currency.trim().toUpperCase(Locale.ROOT);
		if (normalized.equals("EUR")) {
			return amountMicros / 1_000_000d;
		}
		refresh();
		return amountMicros / 1_000_000d * liveRates.getOrDefault(normalized, 0d);
	}

	static void refresh() {
		// Only the first caller ever gets past this gate, so at most one fetch is sent per run.
		if (!requested.compareAndSet(false, true)) {
			return;
		}
		URI uri = URI.create("https://api.frankfurter.app/latest?from=EUR");
		HttpRequest request = HttpRequest.newBuilder(uri).timeout(Duration.ofSeconds(15)).GET().build();
		HTTP.sendAsync(request, HttpResponse.BodyHandlers.ofString())
				.whenComplete((response, error) -> {
					if (error != null || response.statusCode() / 100 != 2) {
						return;
					}
					try {
						JsonObject rates = JsonParser.parseString(response.body()).getAsJsonObject().getAsJsonObject("rates");
						for (Map.Entry<String, JsonElement> entry : rates.entrySet()) {
							double rate = entry.getValue().getAsDouble();
							if (rate > 0 && Double.isFinite(rate)) {
								// Example: a quote of 1.10 USD per euro is stored as about 0.909
								// euros per dollar.
								liveRates.put(entry.getKey(), 1d / rate);
							}
						}
					} catch (Exception ignored) {
					}
				});
	}
}
