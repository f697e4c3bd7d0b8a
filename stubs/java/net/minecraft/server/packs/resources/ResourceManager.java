// Stand-in for Minecraft's ResourceManager: a file from every source that holds it, lowest priority first.
package net.minecraft.server.packs.resources;

import java.util.List;

import net.minecraft.resources.Identifier;

public interface ResourceManager {
	List<Resource> getResourceStack(Identifier id);
}
