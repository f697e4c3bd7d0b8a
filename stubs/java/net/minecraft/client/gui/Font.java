// Stand-in for Minecraft's Font: the stand-in game draws text by recording it, so a font has no state.
package net.minecraft.client.gui;

public final class Font {
}
