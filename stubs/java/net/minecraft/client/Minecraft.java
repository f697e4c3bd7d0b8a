// Stand-in for Minecraft's client: the parts the mod calls, plus what the stand-in game drives (ticks, joining a
// world, reloading resources).
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.server.packs.resources.ResourceManager;

public final class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Gui gui = new Gui();
	public final Font font = new Font();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private final PackRepository packs = new PackRepository();
	private final SoundManager sounds = new SoundManager();
	private volatile ClientPacketListener connection;
	private volatile Thread gameThread;

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public void execute(Runnable task) {
		this.tasks.add(task);
	}

	public ClientPacketListener getConnection() {
		return this.connection;
	}

	public PackRepository getResourcePackRepository() {
		return this.packs;
	}

	public SoundManager getSoundManager() {
		return this.sounds;
	}

	/**
	 * Until tick has run once there is no game thread, so every thread counts as the game thread
	 * and the packet handlers run where they are called; in Minecraft the game thread is set when
	 * the client starts.
	 */
	public boolean isSameThread() {
		return this.gameThread == null || this.gameThread == Thread.currentThread();
	}

	public void tick() {
		this.gameThread = Thread.currentThread();
		for (Runnable task; (task = this.tasks.poll()) != null; ) {
			task.run();
		}
		this.gui.hud.tick();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	public void joinWorld() {
		this.connection = new ClientPacketListener(this);
		ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(this.connection, new net.fabricmc.fabric.api.networking.v1.PacketSender() {
		}, this);
	}

	public void leaveWorld() {
		ClientPacketListener current = this.connection;
		if (current != null) {
			ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(current, this);
			this.connection = null;
			this.gui.hud.clearTitles();
		}
	}

	public void reloadResources() {
		ResourceManager manager = this.packs.resources();
		for (SimpleSynchronousResourceReloadListener listener : ResourceManagerHelper.get(PackType.CLIENT_RESOURCES).listeners) {
			listener.onResourceManagerReload(manager);
		}
	}
}
