// Stand-in for Cloth Config's text field builder.
package me.shedaniel.clothconfig2.impl.builders;

import me.shedaniel.clothconfig2.gui.entries.StringListEntry;
import net.minecraft.network.chat.Component;

public final class StringFieldBuilder extends FieldBuilder<String, StringListEntry, StringFieldBuilder> {
	public StringFieldBuilder(Component name, String value) {
		super(name, value);
	}

	@Override
	protected StringListEntry create() {
		return new StringListEntry(this.name, this.value, this.defaultValue, this.saveConsumer);
	}
}
