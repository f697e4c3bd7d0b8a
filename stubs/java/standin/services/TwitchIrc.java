// Stand-in for Twitch chat's IRC over WebSocket: PASS/NICK/CAP/JOIN answered as Twitch does (a wrong token gets
// "Login authentication failed"), raw IRC lines typed at it sent to the joined clients.
package standin.services;

import java.net.InetSocketAddress;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

import org.java_websocket.WebSocket;

public final class TwitchIrc extends SocketService {
	private final String token;
	private final Set<WebSocket> joined = ConcurrentHashMap.newKeySet();

	TwitchIrc(InetSocketAddress address, SSLContext tls, String token) {
		super(address, tls);
		this.token = token;
		start();
	}

	public void send(String line) {
		this.joined.forEach(client -> client.send(line + "\r\n"));
	}

	@Override
	public void onMessage(WebSocket client, String message) {
		if (!client.isOpen()) {
			return;
		}
		for (String line : message.split("\r?\n")) {
			String[] parts = line.split(" ", 2);
			String argument = parts.length > 1 ? parts[1] : "";
			switch (parts[0]) {
				case "PASS" -> client.setAttachment(argument);
				case "NICK" -> {
					if (!("oauth:" + this.token).equals(client.getAttachment())) {
						client.send(":tmi.twitch.tv NOTICE * :Login authentication failed\r\n");
						client.close();
						return;
					}
					client.setAttachment(argument);
					client.send(":tmi.twitch.tv 001 " + argument + " :Welcome, GLHF!\r\n:tmi.twitch.tv 376 " + argument + " :>\r\n");
				}
				case "CAP" -> client.send(":tmi.twitch.tv CAP * ACK :" + argument.replaceFirst("^REQ :", "") + "\r\n");
				// Twitch also sends the 353 and 366 name lines after a JOIN; this stub sends only
				// the JOIN echo.
				case "JOIN" -> {
					String nick = client.getAttachment();
					this.joined.add(client);
					client.send(":" + nick + "!" + nick + "@" + nick + ".tmi.twitch.tv JOIN " + argument + "\r\n");
				}
				// Other commands, PING included, get no reply here, whereas Twitch answers a PING
				// with a PONG.
				default -> {
				}
			}
		}
	}

	@Override
	public void onClose(WebSocket client, int code, String reason, boolean remote) {
		this.joined.remove(client);
	}
}
