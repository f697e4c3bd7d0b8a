// Stand-in for Cloth Config's string list entry; typed text is comma-separated.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public final class StringListListEntry extends FieldListEntry<List<String>> {
	public StringListListEntry(Component name, List<String> value, List<String> defaultValue, Consumer<List<String>> saveConsumer) {
		super(name, value, defaultValue, saveConsumer);
	}

	@Override
	public void setText(String text) {
		// Commas split the text here; Cloth Config edits items separately.
		setValue(text.isBlank() ? List.of() : Arrays.stream(text.split(",")).map(String::trim).toList());
	}
}
