// Stand-in for Cloth Config's ConfigBuilder: builds a ClothConfigScreen of its categories.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.Map;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ConfigBuilder {
	private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
	private Screen parent;
	private Component title = Component.empty();
	private Runnable savingRunnable = () -> {
	};

	public static ConfigBuilder create() {
		return new ConfigBuilder();
	}

	public ConfigBuilder setParentScreen(Screen parent) {
		this.parent = parent;
		return this;
	}

	public ConfigBuilder setTitle(Component title) {
		this.title = title;
		return this;
	}

	public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
		this.savingRunnable = savingRunnable;
		return this;
	}

	public ConfigEntryBuilder entryBuilder() {
		return new ConfigEntryBuilder();
	}

	public ConfigCategory getOrCreateCategory(Component name) {
		return this.categories.computeIfAbsent(name.getString(), ignored -> new ConfigCategory(name));
	}

	public Screen build() {
		return new ClothConfigScreen(this.title, this.parent, this.categories.values(), this.savingRunnable);
	}
}
