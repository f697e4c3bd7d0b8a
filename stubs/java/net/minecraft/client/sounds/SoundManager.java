// Stand-in for Minecraft's SoundManager: keeps and prints the sounds played.
package net.minecraft.client.sounds;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.resources.sounds.SoundInstance;

public final class SoundManager {
	public final List<SoundInstance> played = new CopyOnWriteArrayList<>();

	public void play(SoundInstance sound) {
		this.played.add(sound);
		System.out.println("[SOUND] " + sound.sound().location());
	}
}
