// Stand-in for Minecraft's Component: literal text with a style and siblings.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
	String text();

	Style getStyle();

	List<Component> getSiblings();

	static MutableComponent literal(String text) {
		return new MutableComponent(text);
	}

	static MutableComponent empty() {
		return new MutableComponent("");
	}

	default String getString() {
		StringBuilder builder = new StringBuilder(text());
		for (Component sibling : getSiblings()) {
			builder.append(sibling.getString());
		}
		return builder.toString();
	}
}
