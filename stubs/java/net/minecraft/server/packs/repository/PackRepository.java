// Stand-in for Minecraft's PackRepository: the available resource packs, the enabled ones in order, and the
// resources they hold together with the loaded mods' own assets.
package net.minecraft.server.packs.repository;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public final class PackRepository {
	private final Map<String, Path> available = new LinkedHashMap<>();
	private final Map<String, Component> names = new LinkedHashMap<>();
	private final List<String> enabled = new ArrayList<>();

	public synchronized void addPack(String id, Path root, Component name) {
		this.available.put(id, root);
		this.names.put(id, name);
	}

	public synchronized boolean isAvailable(String id) {
		return this.available.containsKey(id);
	}

	public synchronized boolean enable(String id) {
		if (!this.available.containsKey(id) || this.enabled.contains(id)) {
			return false;
		}
		return this.enabled.add(id);
	}

	public synchronized Map<String, Component> availablePacks() {
		return Map.copyOf(this.names);
	}

	public synchronized ResourceManager resources() {
		Map<String, Path> sources = new LinkedHashMap<>();
		for (ModContainer mod : FabricLoader.getInstance().mods().values()) {
			sources.put("mod:" + mod.id(), mod.root());
		}
		for (String id : this.enabled) {
			sources.put(id, this.available.get(id));
		}
		return id -> {
			List<Resource> stack = new ArrayList<>();
			sources.forEach((pack, root) -> {
				Path file = root.resolve("assets/" + id.namespace() + "/" + id.path());
				if (Files.isRegularFile(file)) {
					stack.add(new Resource(pack, file));
				}
			});
			return stack;
		};
	}
}
