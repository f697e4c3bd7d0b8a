// Stand-in for the donation relay: GET /events?after=<cursor|latest> with "Authorization: Bearer <token>" (401
// otherwise) returns {"cursor":N,"events":[...]} of the events typed since that cursor. Plain HTTP on a loopback port.
package standin.services;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public final class DonationRelay implements AutoCloseable {
	private final HttpServer server;
	private final String token;
	private final List<JsonObject> events = new ArrayList<>();

	DonationRelay(int port, String token) throws IOException {
		this.token = token;
		this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		this.server.createContext("/events", this::events);
		this.server.start();
	}

	public int port() {
		return this.server.getAddress().getPort();
	}

	public synchronized void add(String json) {
		JsonObject event = JsonParser.parseString(json).getAsJsonObject();
		if (!event.has("id")) {
			event.addProperty("id", "relay-" + (this.events.size() + 1));
		}
		this.events.add(event);
	}

	private void events(HttpExchange exchange) throws IOException {
		String body;
		int status = 200;
		if (!("Bearer " + this.token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
			status = 401;
			body = "{\"error\":\"unauthorized\"}";
		} else {
			String query = exchange.getRequestURI().getQuery();
			String after = query != null && query.startsWith("after=") ? query.substring(6) : "latest";
			synchronized (this) {
				int from = after.equals("latest") ? this.events.size() : Math.min(this.events.size(), Integer.parseInt(after));
				JsonArray page = new JsonArray();
				this.events.subList(from, this.events.size()).forEach(page::add);
				JsonObject response = new JsonObject();
				response.addProperty("cursor", this.events.size());
				response.add("events", page);
				body = response.toString();
			}
		}
		Http.send(exchange, status, body);
	}

	@Override
	public void close() {
		this.server.stop(0);
	}
}
