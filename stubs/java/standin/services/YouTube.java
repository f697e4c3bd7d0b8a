// Stand-in for YouTube on its three host names: www.youtube.com serves /@<handle>/live for the channels it is told
// are live, www.googleapis.com serves videos.list (liveStreamingDetails) for its API key, and youtube.googleapis.com
// serves the gRPC StreamList over TLS, checking the key, streaming each LiveChatMessage typed at it (as JSON) and
// ending the chat on command.
package standin.services;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.protobuf.util.JsonFormat;
import com.sun.net.httpserver.HttpsServer;
import com.teldara.streamchat.youtube.LiveChatMessage;
import com.teldara.streamchat.youtube.LiveChatMessageListRequest;
import com.teldara.streamchat.youtube.LiveChatMessageListResponse;
import com.teldara.streamchat.youtube.V3DataLiveChatMessageServiceGrpc;

import io.grpc.Metadata;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.Status;
import io.grpc.TlsServerCredentials;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.ServerCallStreamObserver;
import io.grpc.stub.StreamObserver;

import java.net.InetSocketAddress;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class YouTube extends V3DataLiveChatMessageServiceGrpc.V3DataLiveChatMessageServiceImplBase implements AutoCloseable {
	private static final String BAD_KEY = "API key not valid. Please pass a valid API key.";
	private static final Metadata.Key<String> API_KEY = Metadata.Key.of("x-goog-api-key", Metadata.ASCII_STRING_MARSHALLER);
	private final String key;
	private final HttpsServer pages;
	private final HttpsServer api;
	private final Server grpc;
	private final Map<String, String> liveVideos = new HashMap<>();
	private final Map<String, List<LiveChatMessage>> chats = new HashMap<>();
	private final Map<StreamObserver<LiveChatMessageListResponse>, String> streams = new HashMap<>();

	YouTube(InetSocketAddress pagesAddress, InetSocketAddress apiAddress, InetSocketAddress grpcAddress, SSLContext tls,
			KeyManagerFactory keys, String key) throws Exception {
		this.key = key;
		this.pages = Http.https(pagesAddress, tls);
		this.pages.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// Every handle counts as an existing channel here, so unknown handles and paths other
			// than /@handle/live still get 200 and a channel link; YouTube answers a channel that
			// does not exist with 404.
			String handle = path.matches("/@[^/]+/live") ? path.substring(2, path.length() - 5) : "";
			String video;
			synchronized (this) {
				video = this.liveVideos.get(handle);
			}
			String canonical = video == null ? "https://www.youtube.com/@" + handle : "https://www.youtube.com/watch?v=" + video;
			Http.send(exchange, 200, "<html><head><link rel=\"canonical\" href=\"" + canonical + "\"></head><body></body></html>");
		});
		this.pages.start();
		this.api = Http.https(apiAddress, tls);
		// The part parameter is ignored and liveStreamingDetails is always included; the YouTube
		// Data API requires part and returns only the parts it names.
		this.api.createContext("/youtube/v3/videos", exchange -> {
			Map<String, String> query = new HashMap<>();
			for (String pair : exchange.getRequestURI().getQuery().split("&")) {
				query.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
			}
			if (!this.key.equals(query.get("key"))) {
				Http.send(exchange, 400, "{\"error\":{\"code\":400,\"message\":\"" + BAD_KEY + "\",\"status\":\"INVALID_ARGUMENT\"}}");
				return;
			}
			JsonArray items = new JsonArray();
			synchronized (this) {
				String video = query.get("id");
				if (this.chats.containsKey(chatId(video))) {
					JsonObject details = new JsonObject();
					details.addProperty("activeLiveChatId", chatId(video));
					JsonObject item = new JsonObject();
					item.addProperty("id", video);
					item.add("liveStreamingDetails", details);
					items.add(item);
				}
			}
			JsonObject body = new JsonObject();
			body.addProperty("kind", "youtube#videoListResponse");
			body.add("items", items);
			Http.send(exchange, 200, body.toString());
		});
		this.api.start();
		ServerInterceptor checkKey = new ServerInterceptor() {
			@Override
			public <Q, R> ServerCall.Listener<Q> interceptCall(ServerCall<Q, R> call, Metadata headers, ServerCallHandler<Q, R> next) {
				if (!key.equals(headers.get(API_KEY))) {
					call.close(Status.UNAUTHENTICATED.withDescription(BAD_KEY), new Metadata());
					return new ServerCall.Listener<>() {
					};
				}
				return next.startCall(call, headers);
			}
		};
		this.grpc = NettyServerBuilder.forAddress(grpcAddress, TlsServerCredentials.newBuilder().keyManager(keys.getKeyManagers()).build())
				.addService(ServerInterceptors.intercept(this, checkKey))
				.build()
				.start();
	}

	private static String chatId(String video) {
		return "live-chat-" + video;
	}

	@Override
	public synchronized void streamList(LiveChatMessageListRequest request, StreamObserver<LiveChatMessageListResponse> observer) {
		List<LiveChatMessage> history = this.chats.get(request.getLiveChatId());
		if (history == null) {
			observer.onError(Status.NOT_FOUND.withDescription("The live chat that you are trying to retrieve cannot be found.").asException());
			return;
		}
		// Page tokens here are message counts, clamped to the history length, and a token that is
		// not a number throws; YouTube's page tokens are opaque strings.
		int from = request.hasPageToken() ? Math.min(history.size(), Integer.parseInt(request.getPageToken())) : history.size();
		observer.onNext(LiveChatMessageListResponse.newBuilder()
				.addAllItems(history.subList(from, history.size()))
				.setNextPageToken(Integer.toString(history.size()))
				.build());
		this.streams.put(observer, request.getLiveChatId());
		((ServerCallStreamObserver<LiveChatMessageListResponse>) observer).setOnCancelHandler(() -> {
			synchronized (this) {
				this.streams.remove(observer);
			}
		});
	}

	public synchronized void command(String line) throws Exception {
		String[] parts = line.strip().split(" ", 2);
		switch (parts[0]) {
			case "live" -> {
				String[] arguments = parts[1].split(" ");
				String handle = arguments[0].replaceFirst("^@", "");
				this.liveVideos.put(handle, arguments[1]);
				this.chats.put(chatId(arguments[1]), new ArrayList<>());
			}
			case "offline" -> this.liveVideos.remove(parts[1].replaceFirst("^@", ""));
			case "message" -> {
				LiveChatMessage.Builder message = LiveChatMessage.newBuilder();
				JsonFormat.parser().merge(parts[1], message);
				for (List<LiveChatMessage> history : this.chats.values()) {
					history.add(message.build());
				}
				this.streams.forEach((observer, chat) -> observer.onNext(LiveChatMessageListResponse.newBuilder()
						.addItems(message)
						.setNextPageToken(Integer.toString(this.chats.get(chat).size()))
						.build()));
			}
			case "end" -> {
				this.streams.keySet().forEach(observer -> {
					observer.onNext(LiveChatMessageListResponse.newBuilder().setOfflineAt(Instant.now().toString()).build());
					observer.onCompleted();
				});
				this.streams.clear();
				this.chats.clear();
				this.liveVideos.clear();
			}
			default -> throw new IllegalArgumentException("yt live <handle> <video id> | yt offline <handle> | yt message <JSON> | yt end");
		}
	}

	@Override
	public void close() {
		this.pages.stop(0);
		this.api.stop(0);
		this.grpc.shutdownNow();
	}
}
