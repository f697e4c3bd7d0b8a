// Stand-in for Cloth Config's text description entry.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.List;
import java.util.Optional;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public final class TextListEntry extends AbstractConfigListEntry<Object> {
	public TextListEntry(Component text) {
		super(text, false);
	}

	@Override
	public Object getValue() {
		return null;
	}

	@Override
	public Optional<Object> getDefaultValue() {
		return Optional.empty();
	}

	@Override
	public List<? extends GuiEventListener> children() {
		return List.of();
	}

	@Override
	public List<? extends NarratableEntry> narratables() {
		return List.of();
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int index, int y, int x, int entryWidth,
			int entryHeight, int mouseX, int mouseY, boolean isHovered, float delta) {
		// Draws a single line; Cloth Config splits the text to fit the entry width.
		graphics.text(Minecraft.getInstance().font, getFieldName(), x, y, 0xFFFFFF);
	}
}
