// Stand-in for Minecraft's BuiltInRegistries: the sound events the stand-in game registers, a few vanilla ids.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public final class BuiltInRegistries {
	public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>();

	static {
		// Only these five sounds exist; the game registers every vanilla sound.
		for (String id : new String[] {"block.note_block.bell", "block.note_block.chime", "entity.experience_orb.pickup",
				"entity.player.levelup", "ui.button.click"}) {
			Identifier location = Identifier.fromNamespaceAndPath("minecraft", id);
			SOUND_EVENT.register(location, new SoundEvent(location));
		}
	}

	private BuiltInRegistries() {
	}
}
