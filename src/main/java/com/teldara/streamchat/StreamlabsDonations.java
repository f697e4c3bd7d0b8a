/*
 * Receives Streamlabs donation alerts over a Socket.IO connection on a raw WebSocket and forwards
 * each new donation as a rendered message along with status events. start() builds the socket URL
 * from the URL-encoded socket token and connects, and this object is its own listener. handle()
 * runs the Socket.IO protocol: it answers pings, joins the namespace after the open handshake and
 * starts a heartbeat at the server's pingInterval. Event packets go to parseFrame(), and the
 * donations are de-duplicated by id, recorded in the stats and passed on. Closes and errors
 * trigger backoff reconnects until close() stops everything.
 */
package com.teldara.streamchat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

final class StreamlabsDonations implements AutoCloseable, WebSocket.Listener {
    private final String socketToken;
    private final String format;
    private final StreamChatStats stats;
    private final Consumer<DonationMessage> donations;
    private final Consumer<ChatStatus> statuses;
    /**
     * Shared by every reconnect; the 15-second timeout bounds each connection attempt.
     */
    private final HttpClient http = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(15)).build();
    /**
     * This single daemon thread runs both the delayed reconnects and the periodic heartbeat pings,
     * so they never run concurrently with each other.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(runnable ->
            Thread.ofPlatform().daemon().name("streamchat-streamlabs").unstarted(runnable));
    /**
     * Forwarded donation ids in insertion order, so the oldest is evicted first when the cap in
     * remember() is exceeded.
     */
    private final Set<String> seenIds = new LinkedHashSet<>();
    /**
     * Holds partial text fragments until the final one, so each Socket.IO packet is handled whole.
     */
    private final StringBuilder incoming = new StringBuilder();
    /**
     * Volatile because socket callbacks, the scheduler and close() run on different threads.
     */
    private volatile boolean running;
    private volatile WebSocket socket;
    /**
     * The repeating ping task of the current connection; it is replaced on each open handshake so
     * that old and new pings do not pile up.
     */
    private ScheduledFuture<?> heartbeat;
    /**
     * Set by the namespace acknowledgement and cleared on disconnect, so each state notice is sent
     * once per session.
     */
    private boolean connected;
    private boolean reconnectScheduled;
    /**
     * Counts retries since the last namespace acknowledgement and sets the backoff delay.
     */
    private int attempts;
    /**
     * Repeated identical errors are shown once; a successful connection clears this so the same
     * error can be reported again later.
     */
    private String lastError = "";

    StreamlabsDonations(
            StreamChatConfig config,
            StreamChatStats stats,
            Consumer<DonationMessage> donations,
            Consumer<ChatStatus> statuses) {
        socketToken = config.streamlabsSocketToken;
        format = config.streamlabsDonationFormat;
        this.stats = stats;
        this.donations = donations;
        this.statuses = statuses;
    }

    void start() {
        // With no token it only reports an error; running stays false, so nothing is ever
        // scheduled.
        if (socketToken.isEmpty()) {
            status(ChatStatus.Kind.ERROR, "Streamlabs needs a socket token.");
            return;
        }
        running = true;
        connect();
    }

    private void connect() {
        if (!running) return;
        // Reset before the attempt so that its failure, or a later drop, can queue the next retry.
        reconnectScheduled = false;
        // The token is percent-encoded so that characters in it cannot break the query string.
        String encoded = URLEncoder.encode(socketToken, StandardCharsets.UTF_8);
        URI endpoint = URI.create("wss://sockets.streamlabs.com/socket.io/?EIO=3&transport=websocket&token=" +
                encoded);
        http.newWebSocketBuilder()
                .connectTimeout(Duration.ofSeconds(15))
                .buildAsync(endpoint, this)
                .whenComplete((webSocket, error) -> {
                    // Only failed handshakes are handled here; successful ones arrive in onOpen().
                    if (error != null && running) {
                        reportError("Streamlabs connection failed: " + message(error));
                        scheduleReconnect();
                    }
                });
    }

    @Override
    public synchronized void onOpen(WebSocket webSocket) {
        if (!running) {
            webSocket.abort();
            return;
        }
        socket = webSocket;
        // Nothing is delivered until requested; each callback asks for one more message.
        webSocket.request(1);
    }

    @Override
    public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
        // The data is copied at once because returning null lets the library reuse the
        // CharSequence.
        incoming.append(data);
        if (last) {
            String frame = incoming.toString();
            incoming.setLength(0);
            handle(frame);
        }
        webSocket.request(1);
        return null;
    }

    @Override
    public CompletionStage<?> onPing(WebSocket webSocket, ByteBuffer message) {
        // Keeps delivery going while the pong is sent.
        webSocket.request(1);
        return webSocket.sendPong(message);
    }

    @Override
    public CompletionStage<?> onClose(WebSocket webSocket, int statusCode, String reason) {
        // scheduleReconnect() checks running itself, so a close caused by close() schedules
        // nothing.
        disconnected();
        scheduleReconnect();
        return WebSocket.Listener.super.onClose(webSocket, statusCode, reason);
    }

    @Override
    public void onError(WebSocket webSocket, Throwable error) {
        if (!running) return;
        reportError("Streamlabs connection lost: " + message(error));
        disconnected();
        scheduleReconnect();
    }

    private void handle(String frame) {
        // Socket.IO framing: "2" ping, "0" open handshake, "40" namespace connect; with EIO=3 the client pings every pingInterval
        if (frame.equals("2")) {
            WebSocket current = socket;
            if (current != null) current.sendText("3", true);
            return;
        }
        // The open handshake carries JSON after the "0"; it is answered with a namespace join, and
        // the client heartbeat is started. For example, pingInterval 25000 sends "2" every 25 s,
        // with the first ping after one interval.
        if (frame.startsWith("0")) {
            WebSocket current = socket;
            if (current != null) current.sendText("40", true);
            long interval = JsonParser.parseString(frame.substring(1)).getAsJsonObject().get("pingInterval").getAsLong();
            if (heartbeat != null) heartbeat.cancel(false);
            heartbeat = scheduler.scheduleAtFixedRate(() -> {
                WebSocket live = socket;
                // Reads the socket on every tick, so pings stop being sent while it is
                // disconnected, without cancelling the task.
                if (live != null) live.sendText("2", true);
            }, interval, interval, TimeUnit.MILLISECONDS);
            return;
        }
        if (frame.startsWith("40")) {
            // Acknowledging the namespace is what counts as connected here, which resets the retry
            // count.
            if (!connected) {
                connected = true;
                attempts = 0;
                lastError = "";
                status(ChatStatus.Kind.STATE, "Connected to Streamlabs donations.");
            }
            return;
        }
        // Every other packet, including pong "3", goes to parseFrame(); packets that are not
        // events simply yield no donations.
        try {
            for (ExternalDonation donation : parseFrame(frame)) {
                // A donation already forwarded is skipped, while the rest of the same packet is
                // still processed.
                if (!remember(donation.id())) continue;
                stats.recordMessage();
                stats.recordDonation(donation.amountMicros(), donation.currency());
                donations.accept(donation.render(format));
            }
        } catch (Exception e) {
            reportError("Streamlabs sent an invalid event: " + message(e));
        }
    }

    static List<ExternalDonation> parseFrame(String frame) {
        // Only "42" event packets carry a JSON array of event name and payload; the array must
        // hold at least two entries, with "event" first and an object second.
        if (frame == null || !frame.startsWith("42")) return List.of();
        JsonArray packet = JsonParser.parseString(frame.substring(2)).getAsJsonArray();
        if (packet.size() < 2 || !packet.get(0).getAsString().equals("event") ||
                !packet.get(1).isJsonObject()) {
            return List.of();
        }
        JsonObject event = packet.get(1).getAsJsonObject();
        if (!ExternalDonation.string(event, "type").equals("donation") ||
                hasTarget(event.get("for"))) {
            return List.of();
        }
        JsonElement messages = event.get("message");
        if (messages == null || messages.isJsonNull()) return List.of();
        List<ExternalDonation> result = new ArrayList<>();
        // The payload's message may be a single object or an array of them; elements of an array
        // that are not objects are skipped.
        if (messages.isJsonArray()) {
            for (JsonElement value : messages.getAsJsonArray()) {
                if (value.isJsonObject()) result.add(parseDonation(value.getAsJsonObject()));
            }
        } else if (messages.isJsonObject()) {
            result.add(parseDonation(messages.getAsJsonObject()));
        }
        return result;
    }

    /**
     * The id falls back from "_id" to "id", and a missing currency is treated as "USD".
     */
    private static ExternalDonation parseDonation(JsonObject value) {
        String currency = ExternalDonation.string(value, "currency");
        String internalId = ExternalDonation.string(value, "_id");
        return new ExternalDonation(
                internalId.isEmpty() ? ExternalDonation.string(value, "id") : internalId,
                "Streamlabs",
                ExternalDonation.string(value, "name"),
                ExternalDonation.string(value, "message"),
                ExternalDonation.micros(value.get("amount")),
                currency.isEmpty() ? "USD" : currency,
                "donation");
    }

    private static boolean hasTarget(JsonElement value) {
        // True when "for" is present, not JSON null and not an empty string.
        return value != null && !value.isJsonNull() && !value.getAsString().isEmpty();
    }

    /**
     * Empty ids pass every time and are never stored; above 4096 stored ids the oldest one is
     * dropped.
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
        // Delays run 1, 2, 4, 8, 16 and 32 seconds for attempts 0 to 5; from attempt 6 on, 64 is
        // clamped to 60.
        long delay = Math.min(60L, 1L << Math.min(attempts++, 6));
        status(ChatStatus.Kind.RETRY, "Retrying Streamlabs in " + delay + " seconds.");
        scheduler.schedule(this::connect, delay, TimeUnit.SECONDS);
    }

    private void disconnected() {
        socket = null;
        if (connected) {
            connected = false;
            status(ChatStatus.Kind.STATE, "Disconnected from Streamlabs.");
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
        // Prefers the direct cause, so wrapped failures show the underlying message; it falls back
        // to the class name when the message is null.
        Throwable cause = error.getCause() == null ? error : error.getCause();
        return cause.getMessage() == null ? cause.getClass().getSimpleName() : cause.getMessage();
    }

    @Override
    public synchronized void close() {
        // Cleared first so that queued connects and late handshakes stop. shutdownNow() then
        // cancels any pending retry and stops the heartbeat task on the same scheduler.
        running = false;
        connected = false;
        WebSocket current = socket;
        socket = null;
        if (current != null) current.abort();
        scheduler.shutdownNow();
    }
}
