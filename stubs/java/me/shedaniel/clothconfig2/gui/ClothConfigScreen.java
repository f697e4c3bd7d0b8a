// Stand-in for Cloth Config's built screen: keeps its categories; Save runs every entry's save consumer, then the
// saving runnable.
package me.shedaniel.clothconfig2.gui;

import java.util.Collection;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ClothConfigScreen extends Screen {
	private final Screen parent;
	private final List<ConfigCategory> categories;
	private final Runnable savingRunnable;

	public ClothConfigScreen(Component title, Screen parent, Collection<ConfigCategory> categories, Runnable savingRunnable) {
		super(title);
		this.parent = parent;
		this.categories = List.copyOf(categories);
		this.savingRunnable = savingRunnable;
	}

	public Screen parent() {
		return this.parent;
	}

	public List<ConfigCategory> categories() {
		return this.categories;
	}

	public void saveAll() {
		for (ConfigCategory category : this.categories) {
			category.getEntries().forEach(AbstractConfigListEntry::save);
		}
		this.savingRunnable.run();
	}
}
