// Stand-in for Fabric Loader's FabricLoader: the game folder and the loaded mods.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	private final Map<String, ModContainer> mods = new LinkedHashMap<>();
	/**
	 * From standin.gameDir here, default run; the real loader takes the launch directory.
	 */
	private final Path gameDir = Path.of(System.getProperty("standin.gameDir", "run")).toAbsolutePath();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getGameDir() {
		return this.gameDir;
	}

	public Path getConfigDir() {
		return this.gameDir.resolve("config");
	}

	public Optional<ModContainer> getModContainer(String id) {
		return Optional.ofNullable(this.mods.get(id));
	}

	public Map<String, ModContainer> mods() {
		return this.mods;
	}
}
