// Stand-in for Cloth Config's ConfigCategory: a named list of entries.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public final class ConfigCategory {
	private final Component name;
	private final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();

	ConfigCategory(Component name) {
		this.name = name;
	}

	public Component getName() {
		return this.name;
	}

	public List<AbstractConfigListEntry<?>> getEntries() {
		return this.entries;
	}

	public ConfigCategory addEntry(AbstractConfigListEntry<?> entry) {
		this.entries.add(entry);
		return this;
	}
}
