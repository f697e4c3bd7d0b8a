// Stand-in for Cloth Config's text field entry.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public final class StringListEntry extends FieldListEntry<String> {
	public StringListEntry(Component name, String value, String defaultValue, Consumer<String> saveConsumer) {
		super(name, value, defaultValue, saveConsumer);
	}

	@Override
	public void setText(String text) {
		setValue(text);
	}
}
