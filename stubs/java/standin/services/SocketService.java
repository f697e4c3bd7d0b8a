// Base of the stand-in WebSocket services: a TLS WebSocket server on a stand-in host's address.
package standin.services;

import java.net.InetSocketAddress;

import javax.net.ssl.SSLContext;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

abstract class SocketService extends WebSocketServer {
	SocketService(InetSocketAddress address, SSLContext tls) {
		super(address);
		setReuseAddr(true);
		setWebSocketFactory(new DefaultSSLWebSocketServerFactory(tls));
	}

	@Override
	public void onOpen(WebSocket client, ClientHandshake handshake) {
	}

	@Override
	public void onClose(WebSocket client, int code, String reason, boolean remote) {
	}

	@Override
	public void onError(WebSocket client, Exception exception) {
	}

	@Override
	public void onStart() {
	}
}
