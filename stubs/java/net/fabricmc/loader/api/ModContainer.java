// Stand-in for Fabric Loader's ModContainer: a loaded mod's id and the root of its files.
package net.fabricmc.loader.api;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

public record ModContainer(String id, Path root) {
	public Optional<Path> findPath(String file) {
		Path path = this.root.resolve(file);
		return Files.exists(path) ? Optional.of(path) : Optional.empty();
	}
}
