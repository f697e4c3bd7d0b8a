// Stand-in for Cloth Config's boolean toggle entry.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public final class BooleanListEntry extends FieldListEntry<Boolean> {
	public BooleanListEntry(Component name, Boolean value, Boolean defaultValue, Consumer<Boolean> saveConsumer) {
		super(name, value, defaultValue, saveConsumer);
	}

	@Override
	public void setText(String text) {
		setValue(Boolean.parseBoolean(text.trim()));
	}
}
