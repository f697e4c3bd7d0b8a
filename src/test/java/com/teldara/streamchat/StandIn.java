/*
 * Helpers every test uses. start builds a config, with every status line enabled unless the test
 * overrides it, and starts a manager on it. tick, idle and await drive the game loop. awaitChat
 * and count read the chat lines of the one shared CLIENT, so start clears those lines first.
 */
package com.teldara.streamchat;

import static org.junit.jupiter.api.Assertions.fail;

import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.resources.Resource;

import standin.services.StandInServices;

// The test JVM's side of the stand-ins: the services (started once), the mod's own badge mappings, and a game loop
// that ticks the stand-in Minecraft and the ChatManager as StreamChatClient does.
final class StandIn {
	/**
	 * One client shared by all tests; its chat lines, HUD title and played sounds persist between
	 * them.
	 */
	static final Minecraft CLIENT = Minecraft.getInstance();
	private static StandInServices services;

	private StandIn() {
	}

	static synchronized StandInServices services() throws Exception {
		if (services == null) {
			// relay.port=0 lets the relay choose its own port, which ServicesTest reads back. The
			// two 200 ms settings make the 400 ms limit ServicesTest relies on.
			services = new StandInServices("relay.port=0", "sl.pingInterval=200", "sl.pingTimeout=200");
			// Badge mappings are read from the build output's assets folder, so the mod's own
			// files apply.
			BadgeIcons.INSTANCE.onResourceManagerReload(id -> List.of(new Resource("streamchat",
					Path.of("target/classes/assets", id.namespace(), id.path()))));
			// Joins a world only on the first call.
			if (CLIENT.getConnection() == null) {
				CLIENT.joinWorld();
			}
		}
		return services;
	}

	static ChatManager start(StreamChatStats stats, Consumer<StreamChatConfig> settings) {
		StreamChatConfig config = new StreamChatConfig();
		// Set before the test's settings run, so a test can still switch to ERRORS_ONLY.
		config.statusLevel = StreamChatConfig.StatusLevel.EVERYTHING;
		settings.accept(config);
		// Cleared so that await and count see only this manager's lines.
		CLIENT.gui.hud.getChat().lines.clear();
		ChatManager manager = new ChatManager(() -> config, stats);
		manager.start();
		return manager;
	}

	static void tick(ChatManager manager, int ticks) {
		for (int tick = 0; tick < ticks; tick++) {
			CLIENT.tick();
			manager.tick();
		}
	}

	// Ticks in real time, 10 ms a tick, so that the services and the mod's threads can work meanwhile.
	static void idle(ChatManager manager, int ticks) throws InterruptedException {
		for (int tick = 0; tick < ticks; tick++) {
			tick(manager, 1);
			Thread.sleep(10);
		}
	}

	static Component awaitChat(ChatManager manager, String text) throws InterruptedException {
		return await(manager, line -> line.getString().contains(text), "a chat line with " + text);
	}

	static Component await(ChatManager manager, Predicate<Component> wanted, String what) throws InterruptedException {
		// Allows 15 s of 10 ms polls. fail throws, so the return after the loop never completes.
		long deadline = System.nanoTime() + 15_000_000_000L;
		while (System.nanoTime() < deadline) {
			tick(manager, 1);
			for (Component line : CLIENT.gui.hud.getChat().lines) {
				if (wanted.test(line)) {
					return line;
				}
			}
			Thread.sleep(10);
		}
		return fail("No " + what + " in " + CLIENT.gui.hud.getChat().lines);
	}

	static long count(String text) {
		return CLIENT.gui.hud.getChat().lines.stream().filter(line -> line.getString().contains(text)).count();
	}
}
