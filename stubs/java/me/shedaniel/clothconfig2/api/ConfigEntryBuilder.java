// Stand-in for Cloth Config's ConfigEntryBuilder: the entry kinds the mod's screen uses.
package me.shedaniel.clothconfig2.api;

import java.util.List;

import me.shedaniel.clothconfig2.impl.builders.BooleanToggleBuilder;
import me.shedaniel.clothconfig2.impl.builders.EnumSelectorBuilder;
import me.shedaniel.clothconfig2.impl.builders.StringFieldBuilder;
import me.shedaniel.clothconfig2.impl.builders.StringListBuilder;
import me.shedaniel.clothconfig2.impl.builders.TextDescriptionBuilder;
import net.minecraft.network.chat.Component;

public final class ConfigEntryBuilder {
	public BooleanToggleBuilder startBooleanToggle(Component name, boolean value) {
		return new BooleanToggleBuilder(name, value);
	}

	public <T extends Enum<?>> EnumSelectorBuilder<T> startEnumSelector(Component name, Class<T> type, T value) {
		return new EnumSelectorBuilder<>(name, type, value);
	}

	public StringFieldBuilder startStrField(Component name, String value) {
		return new StringFieldBuilder(name, value);
	}

	public StringListBuilder startStrList(Component name, List<String> value) {
		return new StringListBuilder(name, value);
	}

	public TextDescriptionBuilder startTextDescription(Component text) {
		return new TextDescriptionBuilder(text);
	}
}
