// Stand-in for Cloth Config's entry builders: default value, save consumer, tooltip and display requirement.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.Requirement;
import me.shedaniel.clothconfig2.gui.entries.FieldListEntry;
import net.minecraft.network.chat.Component;

public abstract class FieldBuilder<T, E extends FieldListEntry<T>, SELF extends FieldBuilder<T, E, SELF>> {
	protected final Component name;
	protected final T value;
	protected T defaultValue;
	protected Consumer<T> saveConsumer;
	private Requirement requirement;

	protected FieldBuilder(Component name, T value) {
		this.name = name;
		this.value = value;
	}

	@SuppressWarnings("unchecked")
	private SELF self() {
		return (SELF) this;
	}

	public SELF setDefaultValue(T defaultValue) {
		this.defaultValue = defaultValue;
		return self();
	}

	public SELF setSaveConsumer(Consumer<T> saveConsumer) {
		this.saveConsumer = saveConsumer;
		return self();
	}

	/**
	 * The tooltip is dropped here; Cloth Config's builders keep it and show it when the entry is
	 * hovered.
	 */
	public SELF setTooltip(Component... tooltip) {
		return self();
	}

	public SELF setDisplayRequirement(Requirement requirement) {
		this.requirement = requirement;
		return self();
	}

	protected abstract E create();

	public E build() {
		E entry = create();
		entry.setDisplayRequirement(this.requirement);
		return entry;
	}
}
