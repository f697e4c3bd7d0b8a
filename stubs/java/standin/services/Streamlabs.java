// Stand-in for Streamlabs' Socket.IO (EIO=3) WebSocket: refuses a wrong token, sends the "0{...}" open and "40"
// connect packets, answers the client's pings and, as Engine.IO 3 does, closes a client that sends none within
// pingInterval + pingTimeout, and sends typed events as 42["event",{...}].
package standin.services;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;

public final class Streamlabs extends SocketService {
	private final String token;
	private final long pingInterval;
	private final long pingTimeout;
	private final ScheduledExecutorService timers = Executors.newSingleThreadScheduledExecutor(Thread.ofPlatform().daemon().factory());

	Streamlabs(InetSocketAddress address, SSLContext tls, String token, long pingInterval, long pingTimeout) {
		super(address, tls);
		this.token = token;
		this.pingInterval = pingInterval;
		this.pingTimeout = pingTimeout;
		start();
	}

	public void event(String json) {
		broadcast("42[\"event\"," + json + "]");
	}

	@Override
	public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket client, Draft draft, ClientHandshake request)
			throws InvalidDataException {
		String query = URI.create(request.getResourceDescriptor()).getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith("token=") && URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8).equals(this.token)) {
				return super.onWebsocketHandshakeReceivedAsServer(client, draft, request);
			}
		}
		throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "Invalid socket token");
	}

	@Override
	public void onOpen(WebSocket client, ClientHandshake handshake) {
		client.send("0{\"sid\":\"" + UUID.randomUUID() + "\",\"upgrades\":[],\"pingInterval\":" + this.pingInterval
				+ ",\"pingTimeout\":" + this.pingTimeout + "}");
		client.send("40");
		expectPing(client);
	}

	@Override
	public void onMessage(WebSocket client, String message) {
		// Only a bare "2" counts as a ping. Engine.IO pings that carry data, such as "2probe", get
		// no echoed pong here and do not reset the timeout.
		if (message.equals("2")) {
			expectPing(client);
			client.send("3");
		}
	}

	@Override
	public void onClose(WebSocket client, int code, String reason, boolean remote) {
		stopWaiting(client);
	}

	private void expectPing(WebSocket client) {
		stopWaiting(client);
		client.setAttachment(this.timers.schedule(() -> client.close(CloseFrame.NORMAL, "ping timeout"),
				this.pingInterval + this.pingTimeout, TimeUnit.MILLISECONDS));
	}

	private static void stopWaiting(WebSocket client) {
		ScheduledFuture<?> timeout = client.getAttachment();
		if (timeout != null) {
			timeout.cancel(false);
		}
	}
}
