// Stand-in for Minecraft's GuiGraphicsExtractor: records the text drawn, so the stand-in game can show a screen as text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public final class GuiGraphicsExtractor {
	public final List<Component> drawn = new ArrayList<>();

	/**
	 * Font, position and colour are ignored; only text is kept.
	 */
	public void text(Font font, Component text, int x, int y, int color) {
		this.drawn.add(text);
	}
}
