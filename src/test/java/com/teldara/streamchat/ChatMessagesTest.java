package com.teldara.streamchat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.packs.resources.Resource;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChatMessagesTest {
	private static List<Component> runs(Component component) {
		List<Component> runs = new ArrayList<>();
		if (!component.text().isEmpty()) {
			runs.add(component);
		}
		component.getSiblings().forEach(sibling -> runs.addAll(runs(sibling)));
		return runs;
	}

	@Test
	void variablesAreFilledAndUnknownNamesStayAsWritten() {
		Component line = ChatMessages.format("<$senderName> $message $unknown $5", "senderName", "Ann", "message", " hi\u0007there ");
		assertEquals("<Ann> hi there $unknown $5", line.getString());
		assertEquals(" keeps space", ChatMessages.format("$messageSuffix", "messageSuffix", " keeps space").getString());
	}

	@Test
	void formattingCodesStyleTheTextAfterThem() {
		List<Component> runs = runs(ChatMessages.format("&lBold&r &#ff0000Red&OItalic && &x &#zzzzzzX"));
		assertEquals("Bold", runs.get(0).text());
		assertEquals(Boolean.TRUE, runs.get(0).getStyle().bold());
		assertEquals(" ", runs.get(1).text());
		assertEquals(Style.EMPTY, runs.get(1).getStyle());
		assertEquals("Red", runs.get(2).text());
		assertEquals(0xff0000, runs.get(2).getStyle().color());
		assertEquals("Italic & &x &#zzzzzzX", runs.get(3).text());
		assertEquals(Boolean.TRUE, runs.get(3).getStyle().italic());
		assertEquals(0xff0000, runs.get(3).getStyle().color());
	}

	@Test
	void badgesUseTheBadgeFontWithoutBoldOrItalic() {
		List<Component> runs = runs(ChatMessages.format("&l&o$badges$senderName$verifiedBadge", "badges", "\ue001", "senderName", "Ann", "verifiedBadge", "\ue003"));
		for (int index : new int[] {0, 2}) {
			assertEquals(BadgeIcons.FONT, runs.get(index).getStyle().font());
			assertEquals(Boolean.FALSE, runs.get(index).getStyle().bold());
			assertEquals(Boolean.FALSE, runs.get(index).getStyle().italic());
		}
		assertNull(runs.get(1).getStyle().font());
		assertEquals(Boolean.TRUE, runs.get(1).getStyle().bold());
	}

	@Test
	void emotesInTheMessageUseTheEmoteFont(@TempDir Path dir) throws Exception {
		Path mappings = Files.writeString(dir.resolve("emote_mappings.json"), "{\"Kappa\": \"\\ue100\"}");
		EmoteIcons.INSTANCE.onResourceManagerReload(id -> List.of(new Resource("test", mappings)));
		try {
			List<Component> runs = runs(ChatMessages.format("$senderName: $message", "senderName", "Kappa", "message", "hi Kappa"));
			assertEquals(List.of("Kappa", ": ", "hi", " ", "\ue100"), runs.stream().map(Component::text).toList());
			assertNull(runs.get(0).getStyle().font());
			assertEquals(EmoteIcons.FONT, runs.get(4).getStyle().font());
		} finally {
			EmoteIcons.INSTANCE.onResourceManagerReload(id -> List.of());
		}
	}
}
