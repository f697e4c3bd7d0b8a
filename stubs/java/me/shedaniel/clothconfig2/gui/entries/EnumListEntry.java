// Stand-in for Cloth Config's enum selector entry; typed text names a constant or its shown name.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public final class EnumListEntry<T extends Enum<?>> extends FieldListEntry<T> {
	private final Class<T> type;
	private final Function<Enum, Component> nameProvider;

	public EnumListEntry(Component name, Class<T> type, T value, T defaultValue, Consumer<T> saveConsumer, Function<Enum, Component> nameProvider) {
		super(name, value, defaultValue, saveConsumer);
		this.type = type;
		this.nameProvider = nameProvider;
	}

	@Override
	protected String text() {
		return this.nameProvider.apply(getValue()).getString();
	}

	@Override
	public void setText(String text) {
		for (T constant : this.type.getEnumConstants()) {
			if (constant.name().equalsIgnoreCase(text.trim()) || this.nameProvider.apply(constant).getString().equalsIgnoreCase(text.trim())) {
				setValue(constant);
				return;
			}
		}
		throw new IllegalArgumentException("No " + this.type.getSimpleName() + " named " + text);
	}
}
