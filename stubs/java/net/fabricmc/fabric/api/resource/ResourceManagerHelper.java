// Stand-in for Fabric API's ResourceManagerHelper: the reload listeners of one pack type.
package net.fabricmc.fabric.api.resource;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.packs.PackType;

public final class ResourceManagerHelper {
	private static final Map<PackType, ResourceManagerHelper> HELPERS = new EnumMap<>(PackType.class);
	public final List<SimpleSynchronousResourceReloadListener> listeners = new CopyOnWriteArrayList<>();

	public static synchronized ResourceManagerHelper get(PackType type) {
		return HELPERS.computeIfAbsent(type, ignored -> new ResourceManagerHelper());
	}

	public void registerReloadListener(SimpleSynchronousResourceReloadListener listener) {
		// Keeps duplicate ids; Fabric API skips a listener whose id is already registered.
		this.listeners.add(listener);
	}
}
