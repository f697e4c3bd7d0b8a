// Stand-in for the exchange-rate service: /latest?from=EUR returns {"base":"EUR","rates":{...}} from the rates it is
// given (CODE=rate pairs, units of that currency per euro).
package standin.services;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.LocalDate;

import javax.net.ssl.SSLContext;

public final class ExchangeRateService implements AutoCloseable {
	private final HttpsServer server;

	ExchangeRateService(InetSocketAddress address, SSLContext tls, String rates) throws IOException {
		JsonObject table = new JsonObject();
		for (String pair : rates.split(",")) {
			String[] parts = pair.split("=");
			table.addProperty(parts[0].trim(), Double.parseDouble(parts[1]));
		}
		this.server = Http.https(address, tls);
		this.server.createContext("/latest", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			JsonObject body = new JsonObject();
			body.addProperty("amount", 1.0);
			body.addProperty("base", "EUR");
			body.addProperty("date", LocalDate.now().toString());
			body.add("rates", table);
			// Only the exact query from=EUR is answered, with today's date. Frankfurter itself
			// also serves other bases, a bare /latest and added parameters such as to=, all of
			// which get 404 here.
			Http.send(exchange, "from=EUR".equals(query) ? 200 : 404, "from=EUR".equals(query) ? body.toString() : "{\"message\":\"not found\"}");
		});
		this.server.start();
	}

	@Override
	public void close() {
		this.server.stop(0);
	}
}
