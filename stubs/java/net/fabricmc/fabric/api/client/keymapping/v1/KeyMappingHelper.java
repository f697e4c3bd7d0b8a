// Stand-in for Fabric API's KeyMappingHelper: registered key mappings, which the stand-in game presses by name.
package net.fabricmc.fabric.api.client.keymapping.v1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
	public static final List<KeyMapping> MAPPINGS = new CopyOnWriteArrayList<>();

	private KeyMappingHelper() {
	}

	public static KeyMapping registerKeyMapping(KeyMapping mapping) {
		MAPPINGS.add(mapping);
		return mapping;
	}
}
