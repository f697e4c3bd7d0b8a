/*
 * Builds chat components from templates: $name placeholders are filled from key and value pairs, &
 * codes change color and style, and message text has emote words swapped for glyphs. Values are
 * stripped of control characters and extra spaces first, and the suffix helpers produce the
 * separator text that templates place after a name.
 */
package com.teldara.streamchat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;

final class ChatMessages {
	private ChatMessages() {
	}

	static Component format(String template, String... values) {
		Map<String, String> variables = new HashMap<>();
		// Values alternate key then value; a trailing key without a value is ignored, and
		// messageSuffix keeps its edge spaces.
		for (int index = 0; index + 1 < values.length; index += 2) {
			variables.put(
					values[index],
					values[index].equals("messageSuffix") ? cleanSuffix(values[index + 1]) : clean(values[index + 1])
			);
		}

		MutableComponent output = Component.empty();
		StringBuilder plain = new StringBuilder();
		Style style = Style.EMPTY;
		int index = 0;
		while (index < template.length()) {
			char current = template.charAt(index);
			// A key is a letter followed by letters or digits, so "$user!" reads "user"; unknown
			// keys stay in the text as written.
			if (current == '$' && index + 1 < template.length() && Character.isLetter(template.charAt(index + 1))) {
				int end = index + 2;
				while (end < template.length() && Character.isLetterOrDigit(template.charAt(end))) {
					end++;
				}
				String key = template.substring(index + 1, end);
				String value = variables.get(key);
				if (value != null) {
					append(output, plain, style);
					if (key.equals("badges") || key.equals("verifiedBadge")) {
						output.append(Component.literal(value)
								.setStyle(style.withFont(BadgeIcons.FONT).withBold(false).withItalic(false)));
					} else if (key.equals("message") || key.equals("messageSuffix")) {
						EmoteIcons.INSTANCE.append(output, value, style);
					} else {
						output.append(Component.literal(value).setStyle(style));
					}
				} else {
					plain.append(template, index, end);
				}
				index = end;
			} else if (current == '&' && index + 1 < template.length()) {
				char code = Character.toLowerCase(template.charAt(index + 1));
				if (code == '&') {
					plain.append('&');
					index += 2;
					continue;
				}
				// &#RRGGBB sets a hex color; with fewer than six characters left or with non-hex
				// digits, the & falls through and stays as text.
				if (code == '#' && index + 8 <= template.length()) {
					try {
						int color = Integer.parseInt(template.substring(index + 2, index + 8), 16);
						append(output, plain, style);
						style = style.withColor(color);
						index += 8;
						continue;
					} catch (NumberFormatException ignored) {
						// Keep malformed formatting visible exactly as supplied.
					}
				}
				// Only k, l, m, n, o and r count; for any other code the & is kept and scanning
				// continues at the next character.
				Style changed = switch (code) {
					case 'k' -> style.withObfuscated(true);
					case 'l' -> style.withBold(true);
					case 'm' -> style.withStrikethrough(true);
					case 'n' -> style.withUnderlined(true);
					case 'o' -> style.withItalic(true);
					case 'r' -> Style.EMPTY;
					default -> null;
				};
				if (changed == null) {
					plain.append(current);
					index++;
				} else {
					append(output, plain, style);
					style = changed;
					index += 2;
				}
			} else {
				plain.append(current);
				index++;
			}
		}
		append(output, plain, style);
		return output;
	}

	static Component message(String message) {
		MutableComponent output = Component.empty();
		EmoteIcons.INSTANCE.append(output, clean(message), Style.EMPTY);
		return output;
	}

	/**
	 * E.g. " a\n\n b " becomes "a b"; null becomes empty.
	 */
	static String clean(String value) {
		if (value == null) {
			return "";
		}
		return value.replaceAll("\\p{Cntrl}+", " ").replaceAll(" +", " ").trim();
	}

	static String bodySuffix(String message) {
		String clean = clean(message);
		return clean.isEmpty() ? "" : " " + clean;
	}

	/**
	 * A blank message gives "!", and "gg" gives ": gg".
	 */
	static String eventSuffix(String message) {
		String clean = clean(message);
		return clean.isEmpty() ? "!" : ": " + clean;
	}

	private static String cleanSuffix(String value) {
		return value == null ? "" : value.replaceAll("\\p{Cntrl}+", " ").replaceAll(" +", " ");
	}

	/**
	 * Flushes pending text in the style it was gathered under, which is why it runs before every
	 * style change.
	 */
	private static void append(MutableComponent output, StringBuilder plain, Style style) {
		if (!plain.isEmpty()) {
			output.append(Component.literal(plain.toString()).setStyle(style));
			plain.setLength(0);
		}
	}
}
