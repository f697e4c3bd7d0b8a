// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public final class MutableComponent implements Component {
	private final String text;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.EMPTY;

	MutableComponent(String text) {
		this.text = text;
	}

	@Override
	public String text() {
		return this.text;
	}

	@Override
	public Style getStyle() {
		return this.style;
	}

	@Override
	public List<Component> getSiblings() {
		return this.siblings;
	}

	public MutableComponent append(Component sibling) {
		this.siblings.add(sibling);
		return this;
	}

	public MutableComponent setStyle(Style style) {
		this.style = style;
		return this;
	}

	public MutableComponent withStyle(ChatFormatting format) {
		this.style = this.style.applyFormat(format);
		return this;
	}

	@Override
	public String toString() {
		// Plain text here; vanilla's toString is a debug form listing contents, style and
		// siblings.
		return getString();
	}
}
