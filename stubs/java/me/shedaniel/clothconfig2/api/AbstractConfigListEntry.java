// Stand-in for Cloth Config's AbstractConfigListEntry: a list entry with a name, a value and a display requirement.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class AbstractConfigListEntry<T> {
	private final Component fieldName;
	private Requirement displayRequirement;

	/**
	 * The stub drops requiresRestart, whereas Cloth Config keeps it and reports it through
	 * isRequiresRestart.
	 */
	public AbstractConfigListEntry(Component fieldName, boolean requiresRestart) {
		this.fieldName = fieldName;
	}

	public Component getFieldName() {
		return this.fieldName;
	}

	public abstract T getValue();

	public abstract Optional<T> getDefaultValue();

	public abstract List<? extends GuiEventListener> children();

	public abstract List<? extends NarratableEntry> narratables();

	public abstract void extractRenderState(GuiGraphicsExtractor graphics, int index, int y, int x, int entryWidth,
			int entryHeight, int mouseX, int mouseY, boolean isHovered, float delta);

	public void save() {
	}

	public void setDisplayRequirement(Requirement requirement) {
		this.displayRequirement = requirement;
	}

	public boolean isDisplayed() {
		return this.displayRequirement == null || this.displayRequirement.check();
	}
}
