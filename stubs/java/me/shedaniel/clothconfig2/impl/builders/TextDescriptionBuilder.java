// Stand-in for Cloth Config's text description builder.
package me.shedaniel.clothconfig2.impl.builders;

import me.shedaniel.clothconfig2.api.Requirement;
import me.shedaniel.clothconfig2.gui.entries.TextListEntry;
import net.minecraft.network.chat.Component;

public final class TextDescriptionBuilder {
	private final Component text;
	private Requirement requirement;

	public TextDescriptionBuilder(Component text) {
		this.text = text;
	}

	public TextDescriptionBuilder setDisplayRequirement(Requirement requirement) {
		this.requirement = requirement;
		return this;
	}

	public TextListEntry build() {
		TextListEntry entry = new TextListEntry(this.text);
		entry.setDisplayRequirement(this.requirement);
		return entry;
	}
}
