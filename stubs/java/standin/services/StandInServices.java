// Stand-in for the streaming services the mod connects to (Twitch IRC, StreamElements, Streamlabs, the donation relay,
// the exchange-rate service and YouTube): one program, each service on the loopback address that the hosts file in
// stubs/ gives its real host name, TLS with the certificate the build makes. Settings are name=value arguments;
// events are typed, one a line (see README.md).
package standin.services;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServices implements AutoCloseable {
	static final char[] PASSWORD = "standin".toCharArray();
	private final Map<String, String> settings = new HashMap<>(Map.of(
			"twitch.token", "standin-twitch-token",
			"se.room", "standin-room",
			"se.token", "standin-se-token",
			"sl.token", "standin-sl-token",
			"sl.pingInterval", "25000",
			"sl.pingTimeout", "60000",
			"relay.token", "standin-relay-token",
			"relay.port", "8787",
			"rates", "USD=1.25,GBP=0.8,JPY=160",
			"youtube.key", "standin-youtube-key"));
	public final TwitchIrc twitch;
	public final StreamElements streamElements;
	public final Streamlabs streamlabs;
	public final DonationRelay relay;
	public final ExchangeRateService rates;
	public final YouTube youtube;

	public StandInServices(String... arguments) throws Exception {
		for (String argument : arguments) {
			int equals = argument.indexOf('=');
			this.settings.put(argument.substring(0, equals), argument.substring(equals + 1));
		}
		KeyManagerFactory keys = keyManagers();
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keys.getKeyManagers(), null, null);
		this.twitch = new TwitchIrc(address("irc-ws.chat.twitch.tv"), tls, setting("twitch.token"));
		this.streamElements = new StreamElements(address("astro.streamelements.com"), tls, setting("se.room"), setting("se.token"));
		this.streamlabs = new Streamlabs(address("sockets.streamlabs.com"), tls, setting("sl.token"),
				Long.parseLong(setting("sl.pingInterval")), Long.parseLong(setting("sl.pingTimeout")));
		this.relay = new DonationRelay(Integer.parseInt(setting("relay.port")), setting("relay.token"));
		this.rates = new ExchangeRateService(address("api.frankfurter.app"), tls, setting("rates"));
		this.youtube = new YouTube(address("www.youtube.com"), address("www.googleapis.com"), address("youtube.googleapis.com"),
				tls, keys, setting("youtube.key"));
	}

	public String setting(String name) {
		return this.settings.get(name);
	}

	private static InetSocketAddress address(String host) throws Exception {
		return new InetSocketAddress(InetAddress.getByName(host), 443);
	}

	private static KeyManagerFactory keyManagers() throws Exception {
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream input = Files.newInputStream(Path.of(System.getProperty("standin.keystore", "stubs/standin.p12")))) {
			store.load(input, PASSWORD);
		}
		KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		factory.init(store, PASSWORD);
		return factory;
	}

	/** Runs one typed command; returns false for quit. */
	public boolean command(String line) throws Exception {
		String[] parts = line.strip().split(" ", 2);
		String rest = parts.length > 1 ? parts[1] : "";
		switch (parts[0]) {
			case "twitch" -> this.twitch.send(rest);
			case "se" -> this.streamElements.tip(rest);
			case "sl" -> this.streamlabs.event(rest);
			case "relay" -> this.relay.add(rest);
			case "yt" -> this.youtube.command(rest);
			case "quit" -> {
				return false;
			}
			case "" -> {
			}
			default -> System.out.println("Commands: twitch <IRC line> | se <tip JSON> | sl <event JSON> | relay <event JSON> | "
					+ "yt live <handle> <video id> | yt offline <handle> | yt message <LiveChatMessage JSON> | yt end | quit");
		}
		return true;
	}

	@Override
	public void close() throws Exception {
		this.twitch.stop();
		this.streamElements.stop();
		this.streamlabs.stop();
		this.relay.close();
		this.rates.close();
		this.youtube.close();
	}

	public static void main(String[] args) throws Exception {
		try (StandInServices services = new StandInServices(args)) {
			System.out.println("Stand-in services running: " + services.settings);
			BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
			for (String line; (line = input.readLine()) != null; ) {
				try {
					if (!services.command(line)) {
						break;
					}
				} catch (Exception exception) {
					System.out.println("Could not run that: " + exception);
				}
			}
		}
		System.exit(0);
	}
}
