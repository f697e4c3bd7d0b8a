/*
 * Polls a donation relay over HTTP and passes each event, rendered in the configured format, to
 * the donation consumer after counting it in the stats. A single daemon scheduler thread runs
 * poll, which reschedules itself one second after success or after a growing backoff on failure.
 * The cursor from each page is sent as the after value of the next request. close ends the loop.
 */
package com.teldara.streamchat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

final class DonationRelayClient implements AutoCloseable {
	private final String baseUrl;
	private final String token;
	private final String format;
	private final StreamChatStats stats;
	private final Consumer<DonationMessage> donations;
	private final Consumer<ChatStatus> statuses;
	private final HttpClient http = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(15)).build();
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(
			runnable -> Thread.ofPlatform().daemon().name("streamchat-relay").unstarted(runnable)
	);
	private volatile boolean running;
	/**
	 * Starts as the literal "latest", then holds the number from the last parsed page.
	 */
	private String cursor = "latest";
	private boolean connected;
	private int failures;
	private String lastError = "";

	DonationRelayClient(
			StreamChatConfig config,
			StreamChatStats stats,
			Consumer<DonationMessage> donations,
			Consumer<ChatStatus> statuses
	) {
		// Trailing slashes are stripped so appending "/events" never doubles them.
		this.baseUrl = config.donationRelayUrl.replaceFirst("/+$", "");
		this.token = config.donationRelayToken;
		this.format = config.donationRelayFormat;
		this.stats = stats;
		this.donations = donations;
		this.statuses = statuses;
	}

	void start() {
		if (this.baseUrl.isEmpty() || this.token.isEmpty()) {
			status(ChatStatus.Kind.ERROR, "Donation relay needs a URL and access token.");
			return;
		}
		try {
			URI uri = URI.create(this.baseUrl);
			// A URL with no scheme also fails here, as getScheme returns null.
			if (!uri.getScheme().equals("http") && !uri.getScheme().equals("https")) {
				throw new IllegalArgumentException();
			}
		} catch (Exception exception) {
			status(ChatStatus.Kind.ERROR, "Donation relay URL must start with http:// or https://.");
			return;
		}
		this.running = true;
		schedule(0);
	}

	private void poll() {
		if (!this.running) {
			return;
		}
		try {
			HttpRequest request = HttpRequest.newBuilder(URI.create(
							this.baseUrl + "/events?after=" + this.cursor
					))
					.timeout(Duration.ofSeconds(30))
					.header("Authorization", "Bearer " + this.token)
					.GET()
					.build();
			HttpResponse<String> response = this.http.send(request, HttpResponse.BodyHandlers.ofString());
			if (response.statusCode() / 100 != 2) {
				throw new IOException("HTTP " + response.statusCode());
			}
			RelayPage page = parsePage(response.body());
			// A body that fails to parse leaves the cursor as it was, so the same request is
			// retried after the backoff.
			this.cursor = Long.toString(page.cursor());
			for (ExternalDonation donation : page.events()) {
				this.stats.recordMessage();
				this.stats.recordDonation(donation.amountMicros(), donation.currency());
				this.donations.accept(donation.render(this.format));
			}
			if (!this.connected) {
				this.connected = true;
				status(ChatStatus.Kind.STATE, "Connected to the donation relay.");
			}
			this.failures = 0;
			this.lastError = "";
			schedule(1);
		} catch (Exception exception) {
			// Once close has run, a failed or interrupted request ends here without a report or
			// retry.
			if (!this.running) {
				return;
			}
			if (this.connected) {
				this.connected = false;
				status(ChatStatus.Kind.STATE, "Disconnected from the donation relay.");
			}
			reportError("Donation relay request failed: " + message(exception));
			// The delay doubles per consecutive failure: 1, 2, 4, 8, 16, 32 seconds, then 60 from
			// the seventh failure on, since 1 << 6 = 64 is capped.
			long delay = Math.min(60, 1L << Math.min(this.failures++, 6));
			status(ChatStatus.Kind.RETRY, "Retrying donation relay in " + delay + " seconds.");
			schedule(delay);
		}
	}

	private void schedule(long seconds) {
		if (this.running) {
			this.scheduler.schedule(this::poll, seconds, TimeUnit.SECONDS);
		}
	}

	/**
	 * A missing cursor throws and fails the poll; missing or non-array events count as none,
	 * non-object entries are skipped, and a missing amount is 0.
	 */
	static RelayPage parsePage(String json) {
		JsonObject root = JsonParser.parseString(json).getAsJsonObject();
		long cursor = root.get("cursor").getAsLong();
		JsonArray events = root.has("events") && root.get("events").isJsonArray()
				? root.getAsJsonArray("events")
				: new JsonArray();
		List<ExternalDonation> parsed = new ArrayList<>();
		for (JsonElement value : events) {
			if (!value.isJsonObject()) {
				continue;
			}
			JsonObject event = value.getAsJsonObject();
			parsed.add(new ExternalDonation(
					ExternalDonation.string(event, "id"),
					ExternalDonation.string(event, "source"),
					ExternalDonation.string(event, "sender"),
					ExternalDonation.string(event, "message"),
					event.has("amountMicros") ? event.get("amountMicros").getAsLong() : 0L,
					ExternalDonation.string(event, "currency"),
					ExternalDonation.string(event, "type")
			));
		}
		return new RelayPage(cursor, List.copyOf(parsed));
	}

	private void reportError(String error) {
		// Repeats of the same error text are reported once, so a relay that keeps failing the same
		// way stays quiet in chat; success clears it.
		if (!error.equals(this.lastError)) {
			this.lastError = error;
			status(ChatStatus.Kind.ERROR, error);
		}
	}

	private void status(ChatStatus.Kind kind, String message) {
		this.statuses.accept(new ChatStatus(kind, message));
	}

	private static String message(Throwable error) {
		// Uses the cause when there is one, and its class name when it carries no message.
		Throwable cause = error.getCause() == null ? error : error.getCause();
		return cause.getMessage() == null ? cause.getClass().getSimpleName() : cause.getMessage();
	}

	@Override
	public void close() {
		this.running = false;
		this.connected = false;
		// shutdownNow cancels the pending poll and interrupts one in progress.
		this.scheduler.shutdownNow();
	}

	record RelayPage(long cursor, List<ExternalDonation> events) {
	}
}
