// Stand-in for Cloth Config's string list builder.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.List;

import me.shedaniel.clothconfig2.gui.entries.StringListListEntry;
import net.minecraft.network.chat.Component;

public final class StringListBuilder extends FieldBuilder<List<String>, StringListListEntry, StringListBuilder> {
	public StringListBuilder(Component name, List<String> value) {
		super(name, value);
	}

	@Override
	protected StringListListEntry create() {
		return new StringListListEntry(this.name, this.value, this.defaultValue, this.saveConsumer);
	}
}
