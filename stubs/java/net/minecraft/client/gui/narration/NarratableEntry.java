// Stand-in for Minecraft's NarratableEntry: the stand-in game does not narrate, so it has no members.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
