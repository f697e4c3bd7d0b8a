/*
 * Counts messages, donations, bits and per-currency amounts for all time, the previous run and the
 * current run, and persists them as JSON in the config directory. load() shifts the stored current
 * session into lastSession, starts an empty session and writes immediately. Each record method
 * updates the current session and lifetime together under the instance lock and sets dirty.
 * saveIfDue() writes only when dirty and the interval has passed. Readers get immutable Snapshot
 * copies.
 */
package com.teldara.streamchat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class StreamChatStats {
	private static final Logger LOGGER = LoggerFactory.getLogger("streamchat");
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	/**
	 * Ten seconds in System.nanoTime units.
	 */
	private static final long SAVE_INTERVAL_NANOS = 10_000_000_000L;

	private Totals lifetime;
	private Totals lastSession;
	private Totals currentSession;
	private boolean dirty;
	private long nextSave = System.nanoTime() + SAVE_INTERVAL_NANOS;

	/**
	 * The stored currentSession becomes lastSession, so each load moves the previous run back one
	 * slot and drops the stored lastSession.
	 */
	private StreamChatStats(Stored stored) {
		this.lifetime = normalize(stored.lifetime);
		this.lastSession = normalize(stored.currentSession);
		this.currentSession = new Totals();
	}

	static StreamChatStats load() {
		Stored stored = new Stored();
		Path path = path();
		if (Files.exists(path)) {
			try(Reader reader = Files.newBufferedReader(path)) {
				Stored loaded = GSON.fromJson(reader, Stored.class);
				if (loaded != null) {
					stored = loaded;
				}
			} catch(Exception exception) {
				LOGGER.error("Could not read {}", path, exception);
				try {
					// Kept as a .bak sibling, replacing any earlier backup, so the empty totals
					// written below do not destroy the unreadable data.
					Files.move(path, path.resolveSibling(path.getFileName() + ".bak"), StandardCopyOption.REPLACE_EXISTING);
				} catch(IOException moveException) {
					LOGGER.error("Could not keep {}", path, moveException);
				}
			}
		}

		StreamChatStats stats = new StreamChatStats(stored);
		// Writes at once so the session shift reaches disk even if this run records nothing.
		stats.save();
		return stats;
	}

	synchronized void recordMessage() {
		this.currentSession.messages++;
		this.lifetime.messages++;
		this.dirty = true;
	}

	synchronized void recordDonation() {
		this.currentSession.donations++;
		this.lifetime.donations++;
		this.dirty = true;
	}

	/**
	 * The donation is counted even when addAmount() skips a non-positive amount or blank currency.
	 */
	synchronized void recordDonation(long amountMicros, String currency) {
		recordDonation();
		addAmount(this.currentSession, currency, amountMicros);
		addAmount(this.lifetime, currency, amountMicros);
	}

	synchronized void recordBits(long bits) {
		if (bits <= 0) {
			return;
		}
		recordDonation();
		this.currentSession.bits += bits;
		this.lifetime.bits += bits;
		// Math.multiplyExact throws ArithmeticException instead of wrapping; 500 bits give
		// 5,000,000 micros, shown as USD 5.00.
		long usdMicros = Math.multiplyExact(bits, 10_000L); // 100 bits per USD dollar = $0.01 per bit.
		addAmount(this.currentSession, "USD", usdMicros);
		addAmount(this.lifetime, "USD", usdMicros);
	}

	synchronized Snapshot currentSession() {
		return this.currentSession.snapshot();
	}

	synchronized Snapshot lastSession() {
		return this.lastSession.snapshot();
	}

	synchronized Snapshot lifetime() {
		return this.lifetime.snapshot();
	}

	synchronized void saveIfDue() {
		// A failed save() leaves dirty set and nextSave unchanged, so the next call retries at
		// once.
		if (this.dirty && System.nanoTime() >= this.nextSave) {
			save();
		}
	}

	synchronized void save() {
		Path path = path();
		try {
			Files.createDirectories(path.getParent());
			try(Writer writer = Files.newBufferedWriter(path)) {
				GSON.toJson(new Stored(this.lifetime, this.lastSession, this.currentSession), writer);
			}
			this.dirty = false;
			this.nextSave = System.nanoTime() + SAVE_INTERVAL_NANOS;
		} catch(IOException exception) {
			LOGGER.error("Could not write {}", path, exception);
		}
	}

	private static Path path() {
		return FabricLoader.getInstance().getConfigDir().resolve("streamchat-stats.json");
	}

	static String formatAmounts(Snapshot snapshot) {
		if (snapshot.amountsMicros().isEmpty()) {
			return "None";
		}
		return new TreeMap<>(snapshot.amountsMicros()).entrySet().stream()
				.map(entry -> formatAmount(entry.getKey(), entry.getValue()))
				.collect(Collectors.joining(", "));
	}

	/**
	 * Uses the currency's default fraction digits, clamping a negative count to 0 and falling back
	 * to 2 for codes Currency rejects; JPY 1,500,000 micros rounds half-up to "JPY 2", USD
	 * 1,234,567 to "USD 1.23".
	 */
	private static String formatAmount(String code, long micros) {
		int digits = 2;
		try {
			Currency currency = Currency.getInstance(code);
			digits = Math.max(0, currency.getDefaultFractionDigits());
		} catch(IllegalArgumentException ignored) {}

		BigDecimal amount = BigDecimal.valueOf(micros, 6).setScale(digits, RoundingMode.HALF_UP);
		return code + " " + amount.toPlainString();
	}

	private static void addAmount(Totals totals, String currency, long amountMicros) {
		// Codes are trimmed and upper-cased with Locale.ROOT, so " usd" and "USD" merge into one
		// entry.
		String code = currency == null ? "" : currency.trim().toUpperCase(Locale.ROOT);
		if (amountMicros <= 0 || code.isEmpty()) {
			return;
		}
		totals.amountsMicros.merge(code, amountMicros, Long::sum);
	}

	private static Totals normalize(Totals totals) {
		if (totals == null) {
			return new Totals();
		}
		if (totals.amountsMicros == null) {
			totals.amountsMicros = new LinkedHashMap<>();
		}
		return totals;
	}

	record Snapshot(long messages, long donations, long bits, Map<String, Long> amountsMicros) {
	}

	static final class Totals {
		private long messages;
		private long donations;
		private long bits;
		private Map<String, Long> amountsMicros = new LinkedHashMap<>();

		/**
		 * Map.copyOf gives an immutable copy, so a snapshot stays fixed after the lock is
		 * released.
		 */
		Snapshot snapshot() {
			return new Snapshot(this.messages, this.donations, this.bits, Map.copyOf(this.amountsMicros));
		}
	}

	/**
	 * Shape of the JSON file; keys missing from it keep the fresh Totals assigned here, and
	 * normalize() covers explicit nulls.
	 */
	private static final class Stored {
		private Totals lifetime = new Totals();
		private Totals lastSession = new Totals();
		private Totals currentSession = new Totals();

		Stored() {
		}

		Stored(Totals lifetime, Totals lastSession, Totals currentSession) {
			this.lifetime = lifetime;
			this.lastSession = lastSession;
			this.currentSession = currentSession;
		}
	}
}
