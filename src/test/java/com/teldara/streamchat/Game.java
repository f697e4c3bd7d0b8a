/*
 * Runs the game as a child process, sends it commands on stdin, and gathers every output line for
 * the tests to wait on. folder prepares a fresh game directory. The constructor starts the process
 * along with a reader thread that fills lines, and await polls that list until a line appears or
 * 30 seconds pass.
 */
package com.teldara.streamchat;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

// The stand-in game started as the README says (stubs/game <folder>), typed at and read like a player would.
final class Game implements AutoCloseable {
	final Path dir;
	/**
	 * Copy-on-write, so await can loop over the list while the reader thread appends.
	 */
	final List<String> lines = new CopyOnWriteArrayList<>();
	private final Process process;
	private final Writer input;

	Game(Path dir) throws IOException {
		this.dir = dir.toAbsolutePath();
		// stderr is merged into stdout, so errors also land in lines and the test log.
		this.process = new ProcessBuilder("stubs/game", this.dir.toString()).redirectErrorStream(true).start();
		this.input = new java.io.OutputStreamWriter(this.process.getOutputStream(), StandardCharsets.UTF_8);
		Thread reader = new Thread(() -> {
			try (BufferedReader output = new BufferedReader(new InputStreamReader(this.process.getInputStream(), StandardCharsets.UTF_8))) {
				// The loop ends when the process closes its output; read errors just stop
				// collecting.
				for (String line; (line = output.readLine()) != null; ) {
					System.out.println(line);
					this.lines.add(line);
				}
			} catch (IOException ignored) {
			}
		});
		// Daemon, so a reader blocked on a stuck process does not keep the test JVM alive.
		reader.setDaemon(true);
		reader.start();
	}

	static Path folder(String name) throws IOException {
		Path dir = Path.of("target/it-game", name);
		if (Files.exists(dir)) {
			try (Stream<Path> files = Files.walk(dir)) {
				// Reverse order lists children before their parents, so each directory is empty
				// when it is deleted.
				for (Path file : files.sorted(Comparator.reverseOrder()).toList()) {
					Files.delete(file);
				}
			}
		}
		// Recreates the config subfolder and returns the game folder itself, which is where
		// config() expects streamchat.json.
		return Files.createDirectories(dir.resolve("config")).getParent();
	}

	void send(String command) throws IOException {
		this.input.write(command + "\n");
		// Flushed at once so the game receives the command before the test starts waiting.
		this.input.flush();
	}

	String await(String text) throws InterruptedException {
		long deadline = System.nanoTime() + 30_000_000_000L;
		while (System.nanoTime() < deadline) {
			// Scans from the first line each time, so a line printed before the call also matches,
			// and the earliest match is returned.
			for (String line : this.lines) {
				if (line.contains(text)) {
					return line;
				}
			}
			Thread.sleep(20);
		}
		// fail throws, so this return only satisfies the compiler.
		return fail("The game never showed " + text);
	}

	String config() throws IOException {
		return Files.readString(this.dir.resolve("config/streamchat.json"));
	}

	@Override
	public void close() throws Exception {
		if (this.process.isAlive()) {
			send("quit");
			// Asks the game to quit and allows 20 seconds before killing it.
			if (!this.process.waitFor(20, TimeUnit.SECONDS)) {
				this.process.destroyForcibly();
			}
		}
	}
}
