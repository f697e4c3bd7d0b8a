// Stand-in for Cloth Config's enum selector builder.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Function;

import me.shedaniel.clothconfig2.gui.entries.EnumListEntry;
import net.minecraft.network.chat.Component;

public final class EnumSelectorBuilder<T extends Enum<?>> extends FieldBuilder<T, EnumListEntry<T>, EnumSelectorBuilder<T>> {
	private final Class<T> type;
	/**
	 * Literal name() here; Cloth Config's default provider translates the enum's key or toString.
	 */
	private Function<Enum, Component> nameProvider = value -> Component.literal(value.name());

	public EnumSelectorBuilder(Component name, Class<T> type, T value) {
		super(name, value);
		this.type = type;
	}

	public EnumSelectorBuilder<T> setEnumNameProvider(Function<Enum, Component> nameProvider) {
		this.nameProvider = nameProvider;
		return this;
	}

	@Override
	protected EnumListEntry<T> create() {
		return new EnumListEntry<>(this.name, this.type, this.value, this.defaultValue, this.saveConsumer, this.nameProvider);
	}
}
