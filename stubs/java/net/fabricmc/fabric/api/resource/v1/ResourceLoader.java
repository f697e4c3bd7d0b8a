// Stand-in for Fabric API's ResourceLoader: a mod's built-in resource pack under resourcepacks/<path>/.
package net.fabricmc.fabric.api.resource.v1;

import java.nio.file.Path;
import java.util.Optional;

import net.fabricmc.fabric.api.resource.v1.pack.PackActivationType;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public final class ResourceLoader {
	private ResourceLoader() {
	}

	/**
	 * The activation argument is ignored here; Fabric API uses it to choose whether the pack
	 * starts enabled.
	 */
	public static boolean registerBuiltinPack(Identifier id, ModContainer container, Component name, PackActivationType activation) {
		Optional<Path> root = container.findPath("resourcepacks/" + id.path());
		root.ifPresent(path -> Minecraft.getInstance().getResourcePackRepository().addPack(id.toString(), path, name));
		return root.isPresent();
	}
}
