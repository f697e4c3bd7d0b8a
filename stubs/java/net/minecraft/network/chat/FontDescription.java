// Stand-in for Minecraft's FontDescription: the font a piece of text is drawn with.
package net.minecraft.network.chat;

import net.minecraft.resources.Identifier;

public interface FontDescription {
	record Resource(Identifier id) implements FontDescription {
	}
}
