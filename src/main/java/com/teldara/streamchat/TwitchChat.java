package com.teldara.streamchat;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

final class TwitchChat implements WebSocket.Listener, AutoCloseable {
    private static final URI IRC_URI = URI.create("wss://irc-ws.chat.twitch.tv:443");

    private final String botUsername;
    private final String token;
    private final String channel;
    private final boolean showChatMessages;
    private final boolean showBits;
    private final boolean showSubscriptions;
    private final String chatFormat;
    private final String bitsFormat;
    private final String subscriptionFormat;
    private final String resubscriptionFormat;
    private final String subscriptionGiftFormat;
    private final String giftBundleFormat;
    private final String giftUpgradeFormat;
    private final String subscriptionExtensionFormat;
    private final String payForwardFormat;

    private final StreamChatStats stats;
    private final UserFilter userFilter;
    private final Consumer<Component> messages;
    private final Consumer<DonationMessage> donations;
    private final Consumer<ChatStatus> statuses;
    private final HttpClient http = HttpClient.newBuilder()
            .connectTimeout(Duration.ofSeconds(15))
            .build();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(
            runnable -> Thread.ofPlatform().daemon().name("streamchat-twitch").unstarted(runnable));
    private final StringBuilder incoming = new StringBuilder();
    private final Set<String> seenIds = new LinkedHashSet<>();

    private volatile boolean running;
    private volatile WebSocket socket;
    private boolean connecting;
    private boolean reconnectScheduled;
    private boolean connected;
    private int attempts;
    private String lastError = "";

    record TwitchMessage(String author, String login, String message, String bits, String badges, String id) { }
    record TwitchSubscription(String author, String login, String type, String event,
                              String months, String recipient, String count,
                              String message, String badges, String id) { }

    TwitchChat(
            StreamChatConfig config, StreamChatStats stats, UserFilter userFilter,
            Consumer<Component> messages, Consumer<DonationMessage> donations,
            Consumer<ChatStatus> statuses
    ) {
        this.botUsername = config.twitchBotUsername.trim().toLowerCase(Locale.ROOT);
        this.token = config.twitchOAuthToken.startsWith("oauth:")
                ? config.twitchOAuthToken.substring("oauth:".length())
                : config.twitchOAuthToken;
        this.channel = config.twitchChannel.replaceFirst("^#", "").trim().toLowerCase(Locale.ROOT);
        this.showChatMessages = config.twitchChatMessages;
        this.showBits = config.twitchBits;
        this.showSubscriptions = config.twitchSubscriptions;
        this.chatFormat = config.twitchChatFormat;
        this.bitsFormat = config.twitchBitsFormat;
        this.subscriptionFormat = config.twitchSubscriptionFormat;
        this.resubscriptionFormat = config.twitchResubscriptionFormat;
        this.subscriptionGiftFormat = config.twitchSubscriptionGiftFormat;
        this.giftBundleFormat = config.twitchGiftBundleFormat;
        this.giftUpgradeFormat = config.twitchGiftUpgradeFormat;
        this.subscriptionExtensionFormat = config.twitchSubscriptionExtensionFormat;
        this.payForwardFormat = config.twitchPayForwardFormat;
        this.stats = stats;
        this.userFilter = userFilter;
        this.messages = messages;
        this.donations = donations;
        this.statuses = statuses;
    }

    void start() {
        if (botUsername.isEmpty() || token.isBlank() || channel.isEmpty()) {
            status(ChatStatus.Kind.ERROR, "Twitch needs streamer username, bot username, and OAuth token.");
            return;
        }
        running = true;
        connect();
    }

    private synchronized void connect() {
        if (!running || connecting) return;
        connecting = true;
        reconnectScheduled = false;
        http.newWebSocketBuilder()
                .connectTimeout(Duration.ofSeconds(15))
                .buildAsync(IRC_URI, this)
                .whenComplete((webSocket, error) -> {
                    synchronized (this) {
                        connecting = false;
                    }
                    if (error != null) {
                        if (!running) return;
                        reportError("Twitch connection failed: " + message(error));
                        scheduleReconnect();
                    } else if (!running) {
                        webSocket.abort();
                    } else {
                        socket = webSocket;
                    }
                });
    }

    @Override
    public void onOpen(WebSocket webSocket) {
        WebSocket.Listener.super.onOpen(webSocket);
        webSocket.sendText("PASS oauth:" + token + "\r\n", true)
                .thenCompose(ignored -> webSocket.sendText("NICK " + botUsername + "\r\n", true))
                .thenCompose(ignored -> webSocket.sendText("CAP REQ :twitch.tv/tags twitch.tv/commands\r\n", true))
                .thenCompose(ignored -> webSocket.sendText("JOIN #" + channel + "\r\n", true));
    }

    @Override
    public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
        synchronized (incoming) {
            incoming.append(data);
            if (last) {
                String batch = incoming.toString();
                incoming.setLength(0);
                for (String line : batch.split("\\r?\\n")) handleLine(line);
            }
        }
        webSocket.request(1);
        return null;
    }

    @Override
    public CompletionStage<?> onPing(WebSocket webSocket, ByteBuffer message) {
        webSocket.request(1);
        return webSocket.sendPong(message);
    }

    @Override
    public CompletionStage<?> onClose(WebSocket webSocket, int statusCode, String reason) {
        disconnected();
        scheduleReconnect();
        return WebSocket.Listener.super.onClose(webSocket, statusCode, reason);
    }

    @Override
    public void onError(WebSocket webSocket, Throwable error) {
        if (!running) return;
        reportError("Twitch connection lost: " + message(error));
        disconnected();
        scheduleReconnect();
    }

    private void handleLine(String line) {
        if (line.startsWith("PING ")) {
            WebSocket current = socket;
            if (current != null) current.sendText("PONG " + line.substring(5) + "\r\n", true);
            return;
        }
        String command = command(line);
        if (command.equals("001") && line.contains(" 001 " + botUsername + " ")) {
            attempts = 0;
            lastError = "";
            connected = true;
            status(ChatStatus.Kind.STATE, "Connected to Twitch #" + channel + ".");
            return;
        }
        if (command.equals("NOTICE") && (line.contains("Login authentication failed") || line.contains("Improperly formatted auth"))) {
            reportError("Twitch rejected the bot username or OAuth token.");
            WebSocket current = socket;
            if (current != null) current.abort();
            disconnected();
            scheduleReconnect();
            return;
        }
        if (command.equals("RECONNECT")) {
            WebSocket current = socket;
            if (current != null) current.abort();
            disconnected();
            scheduleReconnect();
            return;
        }

        TwitchSubscription subscription = parseSubscription(line);
        if (subscription != null) {
            if (showSubscriptions && remember(subscription.id()) && userFilter.allows(subscription.author(), subscription.login())) {
                stats.recordMessage();
                stats.recordDonation();
                donations.accept(new DonationMessage(
                        formatSubscription(subscription, true),
                        formatSubscription(subscription, false),
                        ChatMessages.message(subscription.message())));
            }
            return;
        }

        TwitchMessage parsed = parseMessage(line);
        if (parsed == null || !remember(parsed.id())) return;
        if (!userFilter.allows(parsed.author(), parsed.login())) return;
        if (parsed.bits().isEmpty()) {
            if (!showChatMessages) return;
            stats.recordMessage();
            messages.accept(ChatMessages.format(chatFormat,
                    "badges", BadgeIcons.INSTANCE.twitch(parsed.badges()),
                    "senderName", parsed.author(), "message", parsed.message()));
        } else if (showBits) {
            long bits = parseBits(parsed.bits());
            stats.recordMessage();
            stats.recordBits(bits);
            Component message = ChatMessages.format(bitsFormat,
                    "badges", BadgeIcons.INSTANCE.twitch(parsed.badges()),
                    "senderName", parsed.author(), "bitCount", parsed.bits(),
                    "message", parsed.message(), "messageSuffix", ChatMessages.bodySuffix(parsed.message()));
            Component title = ChatMessages.format(bitsFormat,
                    "badges", BadgeIcons.INSTANCE.twitch(parsed.badges()),
                    "senderName", parsed.author(), "bitCount", parsed.bits(),
                    "message", "", "messageSuffix", "");
            donations.accept(new DonationMessage(message, title, ChatMessages.message(parsed.message()), bits * 10_000L, "USD"));
        }
    }

    private static long parseBits(String bits) {
        try {
            return Long.parseLong(bits);
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    private Component formatSubscription(TwitchSubscription subscription, boolean includeMessage) {
        String template = switch (subscription.type()) {
            case "sub" -> subscriptionFormat;
            case "resub" -> resubscriptionFormat;
            case "subgift", "anonsubgift", "rewardgift" -> subscriptionGiftFormat;
            case "submysterygift", "anonsubmysterygift" -> giftBundleFormat;
            case "giftpaidupgrade", "anongiftpaidupgrade", "primepaidupgrade" -> giftUpgradeFormat;
            case "extendsub" -> subscriptionExtensionFormat;
            case "standardpayforward", "communitypayforward" -> payForwardFormat;
            default -> subscriptionFormat;
        };
        return ChatMessages.format(template,
                "badges", BadgeIcons.INSTANCE.twitch(subscription.badges()),
                "senderName", subscription.author(),
                "message", includeMessage ? subscription.message() : "",
                "messageSuffix", includeMessage ? ChatMessages.eventSuffix(subscription.message()) : "",
                "subscriptionMonths", subscription.months(),
                "recipientName", subscription.recipient(),
                "giftCount", subscription.count());
    }

    private synchronized void scheduleReconnect() {
        if (!running || reconnectScheduled) return;
        reconnectScheduled = true;
        long delay = Math.min(60L, 1L << Math.min(attempts++, 6));
        status(ChatStatus.Kind.RETRY, "Retrying Twitch in " + delay + " seconds.");
        scheduler.schedule(this::connect, delay, TimeUnit.SECONDS);
    }

    private synchronized void disconnected() {
        socket = null;
        if (connected) {
            connected = false;
            status(ChatStatus.Kind.STATE, "Disconnected from Twitch.");
        }
    }

    private boolean remember(String id) {
        if (id.isEmpty()) return true;
        if (!seenIds.add(id)) return false;
        if (seenIds.size() > 2048) seenIds.remove(seenIds.iterator().next());
        return true;
    }

    private void reportError(String error) {
        if (error.equals(lastError)) return;
        lastError = error;
        status(ChatStatus.Kind.ERROR, error);
    }

    private void status(ChatStatus.Kind kind, String text) {
        statuses.accept(new ChatStatus(kind, text));
    }

    @Override
    public synchronized void close() {
        running = false;
        connected = false;
        WebSocket current = socket;
        socket = null;
        if (current != null) current.abort();
        scheduler.shutdownNow();
    }

    static TwitchMessage parseMessage(String line) {
        int command = line.indexOf(" PRIVMSG ");
        if (command < 0) return null;
        int body = line.indexOf(" :", command + 9);
        if (body < 0) return null;

        String tags = line.startsWith("@") ? line.substring(1, line.indexOf(' ')) : "";
        String displayName = tag(tags, "display-name");
        String id = tag(tags, "id");
        String bits = tag(tags, "bits");
        String badges = tag(tags, "badges");
        int prefix = line.indexOf(':', tags.isEmpty() ? 0 : tags.length() + 1);
        int bang = line.indexOf('!', prefix + 1);
        String login = prefix >= 0 && bang > prefix ? line.substring(prefix + 1, bang) : "unknown";
        String author = displayName.isEmpty() ? login : displayName;
        String message = line.substring(body + 2);
        if (message.startsWith("\u0001ACTION ") && message.endsWith("\u0001")) {
            message = message.substring(8, message.length() - 1);
        }
        return new TwitchMessage(ChatMessages.clean(author), login, ChatMessages.clean(message), bits, badges, id);
    }

    static TwitchSubscription parseSubscription(String line) {
        int command = line.indexOf(" USERNOTICE ");
        if (command < 0 || !line.startsWith("@")) return null;
        String tags = line.substring(1, line.indexOf(' '));
        String type = tag(tags, "msg-id");
        String login = tag(tags, "login");
        String author = tag(tags, "display-name");
        String badges = tag(tags, "badges");
        if (type.startsWith("anon")) {
            author = "Anonymous";
            login = "anonymous";
        } else if (author.isEmpty()) {
            author = login.isEmpty() ? "Unknown" : login;
        }
        int bodyStart = line.indexOf(" :", command + 12);
        String body = bodyStart < 0 ? "" : ChatMessages.clean(line.substring(bodyStart + 2));
        String months = tag(tags, "msg-param-cumulative-months");
        months = months.isEmpty() ? "?" : months;
        String recipient = tag(tags, "msg-param-recipient-display-name");
        recipient = recipient.isEmpty() ? "someone" : recipient;
        String count = tag(tags, "msg-param-mass-gift-count");
        count = count.isEmpty() ? "multiple" : count;
        String event = switch (type) {
            case "sub" -> "subscribed!";
            case "resub" -> "resubscribed for " + months + " months" + ChatMessages.eventSuffix(body);
            case "subgift", "anonsubgift", "rewardgift" -> "gifted a subscription to " + recipient + "!";
            case "submysterygift", "anonsubmysterygift" -> "gifted " + count + " subscriptions!";
            case "giftpaidupgrade", "anongiftpaidupgrade", "primepaidupgrade" -> "continued a gifted subscription!";
            case "extendsub" -> "extended their subscription!";
            case "standardpayforward", "communitypayforward" -> "paid a gift subscription forward!";
            default -> null;
        };
        return event == null ? null : new TwitchSubscription(ChatMessages.clean(author), login, type, event, months, recipient, count, body, badges, tag(tags, "id"));
    }

    // The IRC command: the first word after the optional @tags and :prefix.
    private static String command(String line) {
        String[] words = line.replaceFirst("^@\\S* ", "").split(" ", 3);
        return words[0].startsWith(":") && words.length > 1 ? words[1] : words[0];
    }

    private static String tag(String tags, String wanted) {
        for (String tag : tags.split(";")) {
            int equals = tag.indexOf('=');
            if (equals >= 0 && tag.substring(0, equals).equals(wanted)) {
                return unescape(tag.substring(equals + 1));
            }
        }
        return "";
    }

    private static String unescape(String value) {
        StringBuilder result = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char character = value.charAt(i);
            if (character == '\\' && i + 1 < value.length()) {
                i++;
                result.append(switch (value.charAt(i)) {
                    case ':' -> ';';
                    case 's' -> ' ';
                    case 'r' -> '\r';
                    case 'n' -> '\n';
                    default -> value.charAt(i);
                });
            } else {
                result.append(character);
            }
        }
        return result.toString();
    }

    private static String message(Throwable error) {
        Throwable cause = error.getCause() == null ? error : error.getCause();
        return cause.getMessage() == null ? cause.getClass().getSimpleName() : cause.getMessage();
    }
}
