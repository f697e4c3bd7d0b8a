// Stand-in for StreamElements' Astro WebSocket: "welcome" on connect, a "response" to subscribe (with "error" for a
// wrong room or token), typed tip data sent to subscribers as channel.tips messages.
package standin.services;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;

public final class StreamElements extends SocketService {
	private final String room;
	private final String token;
	private final Set<WebSocket> subscribers = ConcurrentHashMap.newKeySet();

	StreamElements(InetSocketAddress address, SSLContext tls, String room, String token) {
		super(address, tls);
		this.room = room;
		this.token = token;
		start();
	}

	public void tip(String data) {
		JsonObject message = new JsonObject();
		message.addProperty("type", "message");
		message.addProperty("topic", "channel.tips");
		message.addProperty("room", this.room);
		message.add("data", JsonParser.parseString(data));
		this.subscribers.forEach(client -> client.send(message.toString()));
	}

	@Override
	public void onOpen(WebSocket client, ClientHandshake handshake) {
		client.send("{\"type\":\"welcome\",\"client_id\":\"" + UUID.randomUUID() + "\"}");
	}

	@Override
	public void onMessage(WebSocket client, String text) {
		JsonObject request = JsonParser.parseString(text).getAsJsonObject();
		if (!request.get("type").getAsString().equals("subscribe")) {
			return;
		}
		JsonObject data = request.getAsJsonObject("data");
		JsonObject response = new JsonObject();
		response.addProperty("type", "response");
		response.add("nonce", request.get("nonce"));
		JsonObject body = new JsonObject();
		// The topic and token_type of the request are ignored. A matching room and token
		// subscribes the client to tips whatever topic it names, whereas Astro subscribes to the
		// topic named.
		if (this.room.equals(data.get("room").getAsString()) && this.token.equals(data.get("token").getAsString())) {
			this.subscribers.add(client);
			body.addProperty("message", "successfully subscribed to topic");
		} else {
			response.addProperty("error", "err_unauthorized");
			body.addProperty("message", "invalid room or token");
		}
		response.add("data", body);
		client.send(response.toString());
	}

	@Override
	public void onClose(WebSocket client, int code, String reason, boolean remote) {
		this.subscribers.remove(client);
	}
}
