// Stand-in for Streamlabs' Socket.IO (EIO=3) WebSocket: refuses a wrong token, sends the "0{...}" open and "40"
// connect packets, answers pings, and sends typed events as 42["event",{...}].
package standin.services;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.net.ssl.SSLContext;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;

public final class Streamlabs extends SocketService {
	private final String token;

	Streamlabs(InetSocketAddress address, SSLContext tls, String token) {
		super(address, tls);
		this.token = token;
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
		client.send("0{\"sid\":\"" + UUID.randomUUID() + "\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":60000}");
		client.send("40");
	}

	@Override
	public void onMessage(WebSocket client, String message) {
		if (message.equals("2")) {
			client.send("3");
		}
	}
}
