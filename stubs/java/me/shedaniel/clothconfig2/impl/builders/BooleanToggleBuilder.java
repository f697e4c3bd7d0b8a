// Stand-in for Cloth Config's boolean toggle builder.
package me.shedaniel.clothconfig2.impl.builders;

import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;
import net.minecraft.network.chat.Component;

public final class BooleanToggleBuilder extends FieldBuilder<Boolean, BooleanListEntry, BooleanToggleBuilder> {
	public BooleanToggleBuilder(Component name, boolean value) {
		super(name, value);
	}

	@Override
	protected BooleanListEntry create() {
		return new BooleanListEntry(this.name, this.value, this.defaultValue, this.saveConsumer);
	}
}
