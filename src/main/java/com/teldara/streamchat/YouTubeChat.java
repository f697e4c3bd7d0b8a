/*
 * Relays a YouTube live chat into the game: it finds the live video, looks up that video's active
 * chat ID, then holds a gRPC streamList call open and turns chat, Super Chat, Super Sticker and
 * membership events that pass the filters into a Component or DonationMessage for the supplied
 * consumers. start checks the config and queues connect on one daemon scheduler thread. connect
 * resolves the video (the override, or the canonical watch link on the handle's /live page) and
 * the chat ID, then stream starts the call, whose callbacks run on gRPC threads. Failures,
 * finished streams and an offline channel go through scheduleReconnect, which backs off up to 60
 * seconds. The chat ID, page token, connection flag, backoff counter and seen-ID set are shared by
 * those threads, mostly inside synchronized methods, and close ends it all for good.
 */
package com.teldara.streamchat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldara.streamchat.youtube.LiveChatMessage;
import com.teldara.streamchat.youtube.LiveChatMessageAuthorDetails;
import com.teldara.streamchat.youtube.LiveChatMessageListRequest;
import com.teldara.streamchat.youtube.LiveChatMessageListResponse;
import com.teldara.streamchat.youtube.LiveChatMessageSnippet;
import com.teldara.streamchat.youtube.LiveChatSuperChatDetails;
import com.teldara.streamchat.youtube.LiveChatSuperStickerDetails;
import com.teldara.streamchat.youtube.V3DataLiveChatMessageServiceGrpc;

import io.grpc.Grpc;
import io.grpc.ManagedChannel;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.TlsChannelCredentials;
import io.grpc.stub.MetadataUtils;
import io.grpc.stub.StreamObserver;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.network.chat.Component;

final class YouTubeChat implements AutoCloseable {
    /**
     * Used with matches(), so the whole string must be exactly 11 characters from the ID alphabet.
     */
    private static final Pattern VIDEO_ID = Pattern.compile("[A-Za-z0-9_-]{11}");
    /**
     * Finds an ID after "?v=", "&v=", "youtu.be/" or "/live/". The lookahead rejects a run longer
     * than 11 characters, so "/live/abcdefghijkl" yields nothing instead of its first 11
     * characters.
     */
    private static final Pattern VIDEO_URL = Pattern.compile("(?:[?&]v=|youtu\\.be/|/live/)([A-Za-z0-9_-]{11})(?![A-Za-z0-9_-])");
    /**
     * The /live page is treated as live only when its canonical link points at a watch URL; the
     * captured group is that video's ID.
     */
    private static final Pattern CANONICAL_WATCH = Pattern.compile(
            "<link rel=\"canonical\" href=\"[^\"]*/watch\\?v=([A-Za-z0-9_-]{11})\"");
    /**
     * Sent as gRPC metadata on every streamList call, because the stream carries no key in its
     * request message.
     */
    private static final Metadata.Key<String> API_KEY_HEADER = Metadata.Key.of("x-goog-api-key", Metadata.ASCII_STRING_MARSHALLER);

    private final String apiKey;
    private final String handle;
    private final String videoOverride;
    private final boolean showChatMessages;
    private final boolean showSuperChats;
    private final boolean showSuperStickers;
    private final boolean showMemberships;
    private final String chatFormat;
    private final String superChatFormat;
    private final String superStickerFormat;
    private final String newMemberFormat;
    private final String memberUpgradeFormat;
    private final String memberMilestoneFormat;
    private final String membershipGiftFormat;
    private final String giftReceivedFormat;

    private final StreamChatStats stats;
    private final UserFilter userFilter;
    private final Consumer<Component> messages;
    private final Consumer<DonationMessage> donations;
    private final Consumer<ChatStatus> statuses;
    /**
     * Serves both the /live page fetch and the videos lookup. Each request also sets its own 30
     * second timeout on top of this 15 second connect limit.
     */
    private final HttpClient http = HttpClient.newBuilder()
            .connectTimeout(Duration.ofSeconds(15))
            .followRedirects(HttpClient.Redirect.NORMAL)
            .build();
    /**
     * One thread means connect attempts never overlap. Daemon status keeps it from holding the
     * game open.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(
            runnable -> Thread.ofPlatform().daemon().name("streamchat-youtube").unstarted(runnable));
    /**
     * Insertion order lets remember evict the oldest ID first once the set grows past 2048.
     */
    private final Set<String> seenIds = new LinkedHashSet<>();

    /**
     * Volatile because gRPC callbacks and the catch block in connect read it without taking the
     * lock; close clears it so late callbacks exit quietly.
     */
    private volatile boolean running;
    private ManagedChannel channel;
    /**
     * Ensures that at most one connect is queued, even when onError and onCompleted or a failed
     * connect all ask for a retry; connect clears it when it starts.
     */
    private boolean reconnectScheduled;
    /**
     * Becomes true on the first response of a stream, so "Connected" and "Disconnected" are each
     * announced once per session.
     */
    private boolean connected;
    /**
     * Exponent for the retry delay; reset to 0 only when a response actually arrives.
     */
    private int attempts;
    /**
     * Text of the last report, used to drop repeats, such as "No live video" on every poll.
     */
    private String lastError = "";
    /**
     * Null means connect must resolve the video and chat again; it is cleared when the chat ends
     * or the stream fails with NOT_FOUND or PERMISSION_DENIED.
     */
    private String liveChatId;
    /**
     * Resume point for the next streamList call, so a reconnect continues after the last page
     * received instead of replaying the chat.
     */
    private String pageToken;

    YouTubeChat(
            StreamChatConfig config, StreamChatStats stats, UserFilter userFilter,
            Consumer<Component> messages, Consumer<DonationMessage> donations,
            Consumer<ChatStatus> statuses
    ) {
        // Key, handle and override are trimmed, and the handle loses a leading "@"; format strings
        // are kept as written.
        this.apiKey = config.youtubeApiKey.trim();
        this.handle = config.youtubeHandle.replaceFirst("^@", "").trim();
        this.videoOverride = config.youtubeVideoOverride.trim();
        this.showChatMessages = config.youtubeChatMessages;
        this.showSuperChats = config.youtubeSuperChats;
        this.showSuperStickers = config.youtubeSuperStickers;
        this.showMemberships = config.youtubeMemberships;
        this.chatFormat = config.youtubeChatFormat;
        this.superChatFormat = config.youtubeSuperChatFormat;
        this.superStickerFormat = config.youtubeSuperStickerFormat;
        this.newMemberFormat = config.youtubeNewMemberFormat;
        this.memberUpgradeFormat = config.youtubeMemberUpgradeFormat;
        this.memberMilestoneFormat = config.youtubeMemberMilestoneFormat;
        this.membershipGiftFormat = config.youtubeMembershipGiftFormat;
        this.giftReceivedFormat = config.youtubeGiftReceivedFormat;
        this.stats = stats;
        this.userFilter = userFilter;
        this.messages = messages;
        this.donations = donations;
        this.statuses = statuses;
    }

    /**
     * Invalid settings are sent with status rather than report, so they appear even if the same
     * text was shown before, and running stays false so nothing is scheduled.
     */
    void start() {
        if (apiKey.isEmpty() || (handle.isEmpty() && videoOverride.isEmpty())) {
            status(ChatStatus.Kind.ERROR, "YouTube needs an API key and a channel handle or video override.");
            return;
        }
        if (!videoOverride.isEmpty() && videoId(videoOverride) == null) {
            status(ChatStatus.Kind.ERROR, "YouTube needs a video URL or 11-character video ID as the override.");
            return;
        }
        running = true;
        // The lookups block on HTTP, so they run on the scheduler thread instead of the caller's.
        scheduler.execute(this::connect);
    }

    private void connect() {
        synchronized (this) {
            if (!running) return;
            // Cleared under the lock before the attempt, so a failure during this attempt can
            // schedule the next one.
            reconnectScheduled = false;
        }
        try {
            // A known chat ID is reused across reconnects; only a fresh lookup resets pageToken,
            // since an old token belongs to the previous chat.
            if (liveChatId == null) {
                String videoId = videoOverride.isEmpty() ? liveVideoId() : videoId(videoOverride);
                if (videoId == null) {
                    report(ChatStatus.Kind.STATE, "No live video on YouTube @" + handle + ".");
                    scheduleReconnect();
                    return;
                }
                liveChatId = activeLiveChatId(videoId);
                pageToken = null;
            }
            stream();
        } catch (Exception e) {
            // After close, shutdown errors from the channel or interrupted requests are dropped
            // without a message or retry.
            if (!running) return;
            // API errors already carry a readable message; any other exception gets a prefix and
            // its cause's text.
            report(ChatStatus.Kind.ERROR, e instanceof YouTubeApiException ? e.getMessage() : "YouTube connection failed: " + message(e));
            scheduleReconnect();
        }
    }

    /**
     * Returns null when the page is not 2xx or has no canonical watch link, which connect reports
     * as no live video; network failures propagate to connect's catch.
     */
    private String liveVideoId() throws Exception {
        HttpResponse<String> response = http.send(HttpRequest.newBuilder(
                        URI.create("https://www.youtube.com/@" + URLEncoder.encode(handle, StandardCharsets.UTF_8) + "/live"))
                .timeout(Duration.ofSeconds(30)).GET().build(), HttpResponse.BodyHandlers.ofString());
        Matcher matcher = CANONICAL_WATCH.matcher(response.body());
        return response.statusCode() / 100 == 2 && matcher.find() ? matcher.group(1) : null;
    }

    /**
     * Asks the Data API v3 videos endpoint for liveStreamingDetails. The video ID comes from the
     * patterns, so it holds only letters, digits, "_" and "-", and goes into the URL unencoded;
     * the key is URL-encoded. A body that is not a JSON object makes Gson throw, which connect
     * reports as a connection failure.
     */
    private String activeLiveChatId(String videoId) throws Exception {
        HttpResponse<String> response = http.send(HttpRequest.newBuilder(URI.create(
                        "https://www.googleapis.com/youtube/v3/videos?part=liveStreamingDetails&id=" + videoId
                                + "&key=" + URLEncoder.encode(apiKey, StandardCharsets.UTF_8)))
                .timeout(Duration.ofSeconds(30)).GET().build(), HttpResponse.BodyHandlers.ofString());
        JsonObject root = JsonParser.parseString(response.body()).getAsJsonObject();
        // An "error" object in the reply becomes a YouTubeApiException, so connect shows the API's
        // own message.
        if (root.has("error")) {
            throw new YouTubeApiException("YouTube API error: " + ExternalDonation.string(root.getAsJsonObject("error"), "message"));
        }
        // A missing "items" array is treated like an empty one and ends in the "no active live
        // chat" exception below.
        JsonArray items = root.has("items") ? root.getAsJsonArray("items") : new JsonArray();
        // The first item that has a non-empty activeLiveChatId wins.
        for (int index = 0; index < items.size(); index++) {
            JsonObject details = items.get(index).getAsJsonObject().getAsJsonObject("liveStreamingDetails");
            if (details != null && !ExternalDonation.string(details, "activeLiveChatId").isEmpty()) {
                return ExternalDonation.string(details, "activeLiveChatId");
            }
        }
        throw new YouTubeApiException("YouTube video " + videoId + " has no active live chat.");
    }

    /**
     * Starts the call and returns at once; responses arrive later on gRPC threads. Synchronized so
     * it cannot race close over the channel field.
     */
    private synchronized void stream() {
        if (!running) return;
        // The channel is created once and reused by every reconnect until close shuts it down.
        if (channel == null) {
            channel = Grpc.newChannelBuilderForAddress("youtube.googleapis.com", 443, TlsChannelCredentials.create()).build();
        }
        Metadata headers = new Metadata();
        headers.put(API_KEY_HEADER, apiKey);
        LiveChatMessageListRequest.Builder request = LiveChatMessageListRequest.newBuilder()
                .setLiveChatId(liveChatId)
                .addPart("snippet")
                .addPart("authorDetails");
        if (pageToken != null) request.setPageToken(pageToken);
        V3DataLiveChatMessageServiceGrpc.newStub(channel)
                .withInterceptors(MetadataUtils.newAttachHeadersInterceptor(headers))
                .streamList(request.build(), new StreamObserver<>() {
                    @Override
                    public void onNext(LiveChatMessageListResponse response) {
                        handle(response);
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (!running) return;
                        Status.Code code = Status.fromThrowable(error).getCode();
                        // These two codes mean the chat ID can no longer be used, so the next
                        // connect looks it up again; other errors keep the ID and page token and
                        // resume.
                        if (code == Status.Code.NOT_FOUND || code == Status.Code.PERMISSION_DENIED) liveChatId = null;
                        // Called before report, so "Disconnected" appears ahead of the error text.
                        disconnected();
                        report(ChatStatus.Kind.ERROR, "YouTube connection lost: " + message(error));
                        scheduleReconnect();
                    }

                    @Override
                    public void onCompleted() {
                        // A normally finished stream is simply reopened; if the chat ended,
                        // liveChatId is already null and the next connect looks for a new
                        // broadcast.
                        disconnected();
                        scheduleReconnect();
                    }
                });
    }

    /**
     * Drops responses after close or after the chat ended, since a stream can keep delivering once
     * CHAT_ENDED_EVENT was seen.
     */
    private synchronized void handle(LiveChatMessageListResponse response) {
        if (!running || liveChatId == null) return;
        if (!connected) {
            // The first response proves the connection works, so the backoff restarts at 1 second
            // and lastError is cleared; the next failure is then reported even if its text
            // repeats.
            connected = true;
            attempts = 0;
            lastError = "";
            status(ChatStatus.Kind.STATE, "Connected to YouTube live chat.");
        }
        // The token is saved before the items are processed, so a reconnect resumes after this
        // page even if processing stops early.
        if (response.hasNextPageToken()) pageToken = response.getNextPageToken();
        for (LiveChatMessage item : response.getItemsList()) {
            // An end event stops processing, and the items after it in the same response are
            // skipped.
            if (item.getSnippet().getType() == LiveChatMessageSnippet.Type.CHAT_ENDED_EVENT) {
                chatEnded();
                return;
            }
            handle(item);
        }
        // A set offlineAt also ends the chat when no end event was sent.
        if (!response.getOfflineAt().isEmpty()) chatEnded();
    }

    /**
     * Dedup runs first, so items replayed after a reconnect are dropped even if they would be
     * filtered anyway. Hidden and filtered items are still remembered.
     */
    private void handle(LiveChatMessage item) {
        if (!remember(item.getId())) return;
        LiveChatMessageAuthorDetails author = item.getAuthorDetails();
        // The filter sees the raw display name, before ChatMessages.clean alters it.
        if (!userFilter.allows(author.getDisplayName())) return;
        LiveChatMessageSnippet snippet = item.getSnippet();
        String badges = BadgeIcons.INSTANCE.youtube(author.getIsChatOwner(), author.getIsChatModerator(), author.getIsChatSponsor());
        String verifiedBadge = BadgeIcons.INSTANCE.youtubeVerified(author.getIsVerified());
        String name = ChatMessages.clean(author.getDisplayName());
        switch (snippet.getType()) {
            case TEXT_MESSAGE_EVENT -> {
                if (!showChatMessages) return;
                stats.recordMessage();
                messages.accept(ChatMessages.format(chatFormat,
                        "badges", badges, "senderName", name, "verifiedBadge", verifiedBadge,
                        "message", snippet.getTextMessageDetails().getMessageText()));
            }
            case SUPER_CHAT_EVENT -> {
                if (!showSuperChats) return;
                LiveChatSuperChatDetails details = snippet.getSuperChatDetails();
                String comment = details.getUserComment();
                stats.recordMessage();
                stats.recordDonation(details.getAmountMicros(), details.getCurrency());
                // Builds two renderings from one format: the first keeps the comment and its
                // suffix, the second blanks both. The comment alone, the amount in micros and the
                // currency code go in as well.
                donations.accept(new DonationMessage(
                        ChatMessages.format(superChatFormat,
                                "badges", badges, "senderName", name, "verifiedBadge", verifiedBadge,
                                "donatedAmount", details.getAmountDisplayString(),
                                "message", comment, "messageSuffix", ChatMessages.bodySuffix(comment)),
                        ChatMessages.format(superChatFormat,
                                "badges", badges, "senderName", name, "verifiedBadge", verifiedBadge,
                                "donatedAmount", details.getAmountDisplayString(),
                                "message", "", "messageSuffix", ""),
                        ChatMessages.message(comment), details.getAmountMicros(), details.getCurrency()));
            }
            case SUPER_STICKER_EVENT -> {
                if (!showSuperStickers) return;
                LiveChatSuperStickerDetails details = snippet.getSuperStickerDetails();
                Component message = ChatMessages.format(superStickerFormat,
                        "badges", badges, "senderName", name, "verifiedBadge", verifiedBadge,
                        "donatedAmount", details.getAmountDisplayString(),
                        "stickerDescription", details.getSuperStickerMetadata().getAltText());
                stats.recordMessage();
                stats.recordDonation(details.getAmountMicros(), details.getCurrency());
                // A sticker has no comment, so the same component serves both renderings and the
                // separate comment is empty.
                donations.accept(new DonationMessage(message, message, Component.empty(), details.getAmountMicros(), details.getCurrency()));
            }
            case NEW_SPONSOR_EVENT, MEMBER_MILESTONE_CHAT_EVENT, MEMBERSHIP_GIFTING_EVENT, GIFT_MEMBERSHIP_RECEIVED_EVENT -> {
                if (!showMemberships) return;
                // Every membership type reads the comment from the milestone details. For the
                // other three types those details are unset, so the protobuf getter returns an
                // empty default and the comment is "".
                String comment = snippet.getMemberMilestoneChatDetails().getUserComment();
                stats.recordMessage();
                // Memberships count as donations, but without an amount or currency.
                stats.recordDonation();
                donations.accept(new DonationMessage(
                        formatMembership(snippet, badges, name, verifiedBadge, true),
                        formatMembership(snippet, badges, name, verifiedBadge, false),
                        ChatMessages.message(comment)));
            }
            // Any other event type (deletions, bans and the like) is ignored, though its ID was
            // already remembered.
            default -> {
            }
        }
    }

    /**
     * Chooses the template by event type; default covers GIFT_MEMBERSHIP_RECEIVED_EVENT, the only
     * other type the caller passes. memberMonths and giftCount are always filled, and read 0 from
     * unset details on events that do not carry them. includeMessage false blanks the message and
     * its suffix.
     */
    private Component formatMembership(LiveChatMessageSnippet snippet, String badges, String name, String verifiedBadge, boolean includeMessage) {
        String comment = snippet.getMemberMilestoneChatDetails().getUserComment();
        String template = switch (snippet.getType()) {
            case NEW_SPONSOR_EVENT -> snippet.getNewSponsorDetails().getIsUpgrade() ? memberUpgradeFormat : newMemberFormat;
            case MEMBER_MILESTONE_CHAT_EVENT -> memberMilestoneFormat;
            case MEMBERSHIP_GIFTING_EVENT -> membershipGiftFormat;
            default -> giftReceivedFormat;
        };
        return ChatMessages.format(template,
                "badges", badges, "senderName", name, "verifiedBadge", verifiedBadge,
                "memberMonths", Integer.toString(snippet.getMemberMilestoneChatDetails().getMemberMonth()),
                "giftCount", Integer.toString(snippet.getMembershipGiftingDetails().getGiftMembershipsCount()),
                "message", includeMessage ? comment : "",
                "messageSuffix", includeMessage ? ChatMessages.eventSuffix(comment) : "");
    }

    /**
     * Runs under handle's lock. Clearing the chat ID and token makes the next connect look for a
     * new broadcast. connected is cleared here without a "Disconnected" message, so the later
     * disconnected call in onCompleted stays silent.
     */
    private void chatEnded() {
        liveChatId = null;
        pageToken = null;
        connected = false;
        status(ChatStatus.Kind.STATE, "YouTube live chat ended.");
    }

    private synchronized void scheduleReconnect() {
        if (!running || reconnectScheduled) return;
        reconnectScheduled = true;
        // The delay doubles from 1 second: attempts 0, 1, 2, 3, 4, 5 give 1, 2, 4, 8, 16, 32
        // seconds. From attempt 6 on, 2^6 = 64 is capped to 60.
        long delay = Math.min(60L, 1L << Math.min(attempts++, 6));
        // Sent with status rather than report, so each retry is announced, even when the text
        // repeats.
        status(ChatStatus.Kind.RETRY, "Retrying YouTube in " + delay + " seconds.");
        scheduler.schedule(this::connect, delay, TimeUnit.SECONDS);
    }

    private synchronized void disconnected() {
        if (connected) {
            connected = false;
            status(ChatStatus.Kind.STATE, "Disconnected from YouTube.");
        }
    }

    /**
     * Returns false only for an ID already seen. Empty IDs cannot be deduplicated and always count
     * as new. Evicting one entry whenever the size reaches 2049 keeps the set at 2048 at most.
     */
    private synchronized boolean remember(String id) {
        if (id.isEmpty()) return true;
        if (!seenIds.add(id)) return false;
        if (seenIds.size() > 2048) seenIds.remove(seenIds.iterator().next());
        return true;
    }

    /**
     * Only consecutive repeats are dropped: after another text, or after a successful connect
     * clears lastError, the same message shows again.
     */
    private synchronized void report(ChatStatus.Kind kind, String text) {
        if (text.equals(lastError)) return;
        lastError = text;
        status(kind, text);
    }

    /**
     * Not synchronized; consumers are called from the scheduler thread and from gRPC callback
     * threads.
     */
    private void status(ChatStatus.Kind kind, String text) {
        statuses.accept(new ChatStatus(kind, text));
    }

    @Override
    public synchronized void close() {
        // running is cleared first, so the onError caused by shutting down the channel and any
        // running connect stop without messages or retries.
        running = false;
        connected = false;
        if (channel != null) channel.shutdownNow();
        channel = null;
        // Pending reconnects are dropped and a running connect is interrupted. Since the executor
        // then rejects new tasks, start cannot be called again on a closed instance.
        scheduler.shutdownNow();
    }

    static String videoId(String value) {
        if (VIDEO_ID.matcher(value).matches()) return value;
        Matcher matcher = VIDEO_URL.matcher(value);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * Looks one level into the cause, where wrapped HTTP and gRPC errors keep the useful text, and
     * falls back to the class's simple name when there is no message.
     */
    private static String message(Throwable error) {
        Throwable cause = error.getCause() == null ? error : error.getCause();
        return cause.getMessage() == null ? cause.getClass().getSimpleName() : cause.getMessage();
    }

    /**
     * Marks failures whose message is shown to the player unchanged, without the "connection
     * failed" prefix.
     */
    private static final class YouTubeApiException extends Exception {
        YouTubeApiException(String message) {
            super(message);
        }
    }
}
