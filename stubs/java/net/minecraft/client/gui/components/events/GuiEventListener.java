// Stand-in for Minecraft's GuiEventListener: the stand-in game sends no input events, so it has no members.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
}
