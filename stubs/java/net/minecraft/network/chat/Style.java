// Stand-in for Minecraft's Style: every field unset (null) until set, as the game keeps it.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(Integer color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough,
		Boolean obfuscated, FontDescription font) {
	public static final Style EMPTY = new Style(null, null, null, null, null, null, null);

	public Style withColor(int color) {
		return new Style(color, this.bold, this.italic, this.underlined, this.strikethrough, this.obfuscated, this.font);
	}

	public Style withBold(Boolean bold) {
		return new Style(this.color, bold, this.italic, this.underlined, this.strikethrough, this.obfuscated, this.font);
	}

	public Style withItalic(Boolean italic) {
		return new Style(this.color, this.bold, italic, this.underlined, this.strikethrough, this.obfuscated, this.font);
	}

	public Style withUnderlined(Boolean underlined) {
		return new Style(this.color, this.bold, this.italic, underlined, this.strikethrough, this.obfuscated, this.font);
	}

	public Style withStrikethrough(Boolean strikethrough) {
		return new Style(this.color, this.bold, this.italic, this.underlined, strikethrough, this.obfuscated, this.font);
	}

	public Style withObfuscated(Boolean obfuscated) {
		return new Style(this.color, this.bold, this.italic, this.underlined, this.strikethrough, obfuscated, this.font);
	}

	public Style withFont(FontDescription font) {
		return new Style(this.color, this.bold, this.italic, this.underlined, this.strikethrough, this.obfuscated, font);
	}

	public Style applyFormat(ChatFormatting format) {
		return format == ChatFormatting.BOLD ? withBold(true) : withColor(format.getColor());
	}
}
