/*
 * Receives tip events from StreamElements over a WebSocket and forwards each new one as a rendered
 * donation message while reporting connection state as status events. start() checks the
 * credentials and opens the socket, and this object acts as its own listener, so every socket
 * callback lands here. A "welcome" frame triggers the subscribe request, and the matching
 * "response" frame marks the connection live. Tip frames are parsed, de-duplicated by id, recorded
 * in the stats and passed to the donation consumer. Any close or error schedules a reconnect with
 * a growing delay until close() clears running and shuts the scheduler down.
 */
package com.teldara.streamchat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

final class StreamElementsTips implements AutoCloseable, WebSocket.Listener {
    private static final URI ENDPOINT = URI.create("wss://astro.streamelements.com/");
    private final String room;
    private final String token;
    private final String tokenType;
    private final String format;
    private final StreamChatStats stats;
    private final Consumer<DonationMessage> donations;
    private final Consumer<ChatStatus> statuses;
    /**
     * One client is reused for every reconnect; the 15-second limit bounds how long a single
     * connection attempt can hang.
     */
    private final HttpClient http = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(15)).build();
    /**
     * Runs only the delayed reconnects; the thread is a daemon, so a pending retry does not keep
     * the JVM alive.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(runnable ->
            Thread.ofPlatform().daemon().name("streamchat-streamelements").unstarted(runnable));
    /**
     * Ids already forwarded; insertion order is kept so remember() can evict the oldest id first.
     */
    private final Set<String> seenIds = new LinkedHashSet<>();
    /**
     * Collects partial text frames until the last fragment arrives, so handle() always sees a
     * complete JSON message.
     */
    private final StringBuilder incoming = new StringBuilder();
    /**
     * Read from socket callback threads and the scheduler thread, hence volatile; once close()
     * clears it, pending connects and error callbacks stop.
     */
    private volatile boolean running;
    private volatile WebSocket socket;
    /**
     * True only between an accepted subscription response and the next disconnect, so the
     * connected and disconnected notices are each sent once per session.
     */
    private boolean connected;
    private boolean reconnectScheduled;
    /**
     * Failed attempts since the last accepted subscription; it drives the backoff in
     * scheduleReconnect() and is reset to zero on success.
     */
    private int attempts;
    /**
     * Last error text shown, so a retry loop that keeps failing the same way reports it once
     * instead of on every attempt.
     */
    private String lastError = "";

    StreamElementsTips(
            StreamChatConfig config,
            StreamChatStats stats,
            Consumer<DonationMessage> donations,
            Consumer<ChatStatus> statuses) {
        room = config.streamElementsChannelId;
        token = config.streamElementsToken;
        tokenType = config.streamElementsTokenType.wireName();
        format = config.streamElementsDonationFormat;
        this.stats = stats;
        this.donations = donations;
        this.statuses = statuses;
    }

    /**
     * Without both a channel id and a token, it reports an error and never sets running, so no
     * socket or retry is ever started.
     */
    void start() {
        if (room.isEmpty() || token.isEmpty()) {
            status(ChatStatus.Kind.ERROR, "StreamElements needs a channel ID and token.");
            return;
        }
        running = true;
        connect();
    }

    private void connect() {
        if (!running) return;
        // Cleared here so that a failure of this attempt can schedule the next retry.
        reconnectScheduled = false;
        http.newWebSocketBuilder()
                .connectTimeout(Duration.ofSeconds(15))
                .buildAsync(ENDPOINT, this)
                .whenComplete((webSocket, error) -> {
                    // Only failures are handled here; a successful handshake continues through
                    // onOpen().
                    if (error != null && running) {
                        reportError("StreamElements connection failed: " + message(error));
                        scheduleReconnect();
                    }
                });
    }

    @Override
    public void onOpen(WebSocket webSocket) {
        socket = webSocket;
        // The WebSocket API delivers nothing until messages are requested, so each callback
        // requests exactly one more to keep events flowing.
        webSocket.request(1);
    }

    @Override
    public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
        // The fragment is copied straight away because returning null lets the library reuse the
        // CharSequence.
        incoming.append(data);
        if (last) {
            String text = incoming.toString();
            incoming.setLength(0);
            handle(text);
        }
        webSocket.request(1);
        return null;
    }

    @Override
    public CompletionStage<?> onPing(WebSocket webSocket, ByteBuffer message) {
        webSocket.request(1);
        // Requests the next message before answering, so a ping does not stall delivery of later
        // frames.
        return webSocket.sendPong(message);
    }

    @Override
    public CompletionStage<?> onClose(WebSocket webSocket, int statusCode, String reason) {
        // No running check is needed here, because scheduleReconnect() does nothing once close()
        // has run.
        disconnected();
        scheduleReconnect();
        return WebSocket.Listener.super.onClose(webSocket, statusCode, reason);
    }

    @Override
    public void onError(WebSocket webSocket, Throwable error) {
        if (!running) return;
        reportError("StreamElements connection lost: " + message(error));
        disconnected();
        scheduleReconnect();
    }

    /**
     * Dispatch by frame type: "welcome" sends the subscription, "response" confirms or rejects it,
     * and anything else is tried as a tip. A parse failure is reported and the frame is dropped
     * without closing the socket.
     */
    private void handle(String text) {
        try {
            JsonObject root = JsonParser.parseString(text).getAsJsonObject();
            String type = ExternalDonation.string(root, "type");
            if (type.equals("welcome")) {
                // Subscribing on every welcome means each reconnect re-sends the subscription on
                // the new socket.
                subscribe();
                return;
            }
            if (type.equals("response")) {
                if (root.has("error")) {
                    reportError("StreamElements rejected the subscription: " +
                            ExternalDonation.string(root, "error"));
                    return;
                }
                // Only the first successful response of a session resets the backoff and clears
                // lastError, so a later identical failure is reported again.
                if (!connected) {
                    connected = true;
                    attempts = 0;
                    lastError = "";
                    status(ChatStatus.Kind.STATE, "Connected to StreamElements tips.");
                }
                return;
            }
            ExternalDonation donation = parseDonation(root);
            // A null result means the frame was not an accepted tip; a repeated id is skipped so a
            // redelivered event is not counted twice.
            if (donation != null && remember(donation.id())) {
                stats.recordMessage();
                stats.recordDonation(donation.amountMicros(), donation.currency());
                donations.accept(donation.render(format));
            }
        } catch (Exception e) {
            reportError("StreamElements sent an invalid event: " + message(e));
        }
    }

    private void subscribe() {
        JsonObject data = new JsonObject();
        data.addProperty("topic", "channel.tips");
        data.addProperty("room", room);
        data.addProperty("token", token);
        data.addProperty("token_type", tokenType);
        JsonObject request = new JsonObject();
        request.addProperty("type", "subscribe");
        request.addProperty("nonce", UUID.randomUUID().toString());
        request.add("data", data);
        WebSocket current = socket;
        if (current != null) current.sendText(request.toString(), true);
    }

    /**
     * Returns null unless the frame is a "message" on the tips topic. A missing nested object
     * becomes empty through object(), so absent fields never stop the parse.
     */
    static ExternalDonation parseDonation(JsonObject root) {
        if (!ExternalDonation.string(root, "type").equals("message") ||
                !ExternalDonation.string(root, "topic").equals("channel.tips")) {
            return null;
        }
        JsonObject data = object(root, "data");
        String status = ExternalDonation.string(data, "status");
        String approved = ExternalDonation.string(data, "approved");
        // A missing status or approval passes; present values must equal "success" and "allowed",
        // so status "failed", or approved "pending", drops the tip.
        if ((!status.isEmpty() && !status.equals("success")) ||
                (!approved.isEmpty() && !approved.equals("allowed"))) {
            return null;
        }
        JsonObject donation = object(data, "donation");
        JsonObject user = object(donation, "user");
        return new ExternalDonation(
                ExternalDonation.string(data, "_id"),
                "StreamElements",
                ExternalDonation.string(user, "username"),
                ExternalDonation.string(donation, "message"),
                ExternalDonation.micros(donation.get("amount")),
                ExternalDonation.string(donation, "currency"),
                "donation");
    }

    private static JsonObject object(JsonObject parent, String name) {
        JsonElement value = parent.get(name);
        // Substitutes an empty object for an absent or non-object member, so the chained lookups
        // in parseDonation() read blanks instead of throwing.
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    /**
     * Empty ids are always accepted and never stored, so those tips cannot be de-duplicated. Past
     * 4096 stored ids the oldest is evicted, which bounds memory.
     */
    private boolean remember(String id) {
        if (id.isEmpty()) return true;
        if (!seenIds.add(id)) return false;
        if (seenIds.size() > 4096) seenIds.remove(seenIds.iterator().next());
        return true;
    }

    private synchronized void scheduleReconnect() {
        if (!running || reconnectScheduled) return;
        reconnectScheduled = true;
        // The delay doubles per attempt and is capped: attempts 0 to 5 give 1, 2, 4, 8, 16 and 32
        // seconds, and from 6 on 1<<6 = 64 is clamped to 60.
        long delay = Math.min(60L, 1L << Math.min(attempts++, 6));
        status(ChatStatus.Kind.RETRY, "Retrying StreamElements in " + delay + " seconds.");
        scheduler.schedule(this::connect, delay, TimeUnit.SECONDS);
    }

    private void disconnected() {
        socket = null;
        if (connected) {
            connected = false;
            status(ChatStatus.Kind.STATE, "Disconnected from StreamElements.");
        }
    }

    private void reportError(String error) {
        if (!error.equals(lastError)) {
            lastError = error;
            status(ChatStatus.Kind.ERROR, error);
        }
    }

    private void status(ChatStatus.Kind kind, String text) {
        statuses.accept(new ChatStatus(kind, text));
    }

    private static String message(Throwable error) {
        // Unwraps one level, so a wrapper exception shows its cause's message; the class name is
        // used when there is no message.
        Throwable cause = error.getCause() == null ? error : error.getCause();
        return cause.getMessage() == null ? cause.getClass().getSimpleName() : cause.getMessage();
    }

    @Override
    public synchronized void close() {
        // Cleared first, so a reconnect that is already queued returns at once in connect().
        // shutdownNow() then cancels any retry that is still waiting.
        running = false;
        connected = false;
        WebSocket current = socket;
        socket = null;
        if (current != null) current.abort();
        scheduler.shutdownNow();
    }
}
