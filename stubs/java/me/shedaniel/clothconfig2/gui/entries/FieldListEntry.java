// Stand-in for Cloth Config's editable entries: a value, its default and save consumer, drawn as "name: value";
// the stand-in game sets it from typed text.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class FieldListEntry<T> extends AbstractConfigListEntry<T> {
	private final T defaultValue;
	private final Consumer<T> saveConsumer;
	private T value;

	protected FieldListEntry(Component name, T value, T defaultValue, Consumer<T> saveConsumer) {
		super(name, false);
		this.value = value;
		this.defaultValue = defaultValue;
		this.saveConsumer = saveConsumer;
	}

	@Override
	public T getValue() {
		return this.value;
	}

	public void setValue(T value) {
		this.value = value;
	}

	public abstract void setText(String text);

	protected String text() {
		return String.valueOf(this.value);
	}

	@Override
	public Optional<T> getDefaultValue() {
		return Optional.ofNullable(this.defaultValue);
	}

	@Override
	public void save() {
		if (this.saveConsumer != null) {
			this.saveConsumer.accept(this.value);
		}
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
		graphics.text(Minecraft.getInstance().font, Component.literal(getFieldName().getString() + ": " + text()), x, y, 0xFFFFFF);
	}
}
