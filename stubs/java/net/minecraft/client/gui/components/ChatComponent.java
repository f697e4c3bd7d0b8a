// Stand-in for Minecraft's ChatComponent: keeps and prints the lines shown in chat. Text in another font prints as
// its font and code points, as the glyphs would show.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FontDescription;

public final class ChatComponent {
	public final List<Component> lines = new CopyOnWriteArrayList<>();

	public void addClientSystemMessage(Component message) {
		this.lines.add(message);
		System.out.println("[CHAT] " + visible(message));
	}

	public static String visible(Component component) {
		StringBuilder output = new StringBuilder();
		if (component.getStyle().font() instanceof FontDescription.Resource font && !component.text().isEmpty()) {
			output.append('{').append(font.id());
			component.text().codePoints().forEach(point -> output.append(String.format(" U+%04X", point)));
			output.append('}');
		} else {
			output.append(component.text());
		}
		component.getSiblings().forEach(sibling -> output.append(visible(sibling)));
		return output.toString();
	}
}
