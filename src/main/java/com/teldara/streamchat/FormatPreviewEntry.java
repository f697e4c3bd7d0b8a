/*
 * Renders, as a read-only Cloth Config entry, the result of ChatMessages.format on the string the
 * supplier holds right now and the fixed preview values. getValue recomputes that on every call
 * and extractRenderState draws it each frame, so edits to the format show at once.
 */
package com.teldara.streamchat;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

// Shows the format field above it, filled with preview values, as it is being edited.
final class FormatPreviewEntry extends AbstractConfigListEntry<Component> {
	private final Supplier<String> format;
	private final String[] previewValues;

	FormatPreviewEntry(Supplier<String> format, String... previewValues) {
		// No field name is given, since the row draws only the preview; false marks the entry as
		// needing no restart.
		super(Component.empty(), false);
		this.format = format;
		this.previewValues = previewValues;
	}

	@Override
	public Component getValue() {
		return ChatMessages.format(this.format.get(), this.previewValues);
	}

	@Override
	public Optional<Component> getDefaultValue() {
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
	public void extractRenderState(GuiGraphicsExtractor graphics, int index, int y, int x, int entryWidth, int entryHeight,
			int mouseX, int mouseY, boolean isHovered, float delta) {
		graphics.text(Minecraft.getInstance().font, getValue(), x, y, 0xFFFFFF);
	}
}
