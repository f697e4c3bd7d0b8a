// Stand-in for Minecraft's Hud: chat and titles. As in the game, a title shows for fadeIn + stay + fadeOut ticks and
// titleTime counts down once a tick.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;

public class Hud {
	private final ChatComponent chat = new ChatComponent();
	private int titleTime;
	private int fadeIn = 10;
	private int stay = 70;
	private int fadeOut = 20;
	private Component title;
	private Component subtitle;

	public ChatComponent getChat() {
		return this.chat;
	}

	public void setTimes(int fadeIn, int stay, int fadeOut) {
		// Negative times are stored as given here; vanilla keeps the old value for any negative
		// one.
		this.fadeIn = fadeIn;
		this.stay = stay;
		this.fadeOut = fadeOut;
		if (this.titleTime > 0) {
			this.titleTime = fadeIn + stay + fadeOut;
		}
	}

	public void setTitle(Component title) {
		this.title = title;
		this.titleTime = this.fadeIn + this.stay + this.fadeOut;
		System.out.println("[TITLE] " + ChatComponent.visible(title) + " (" + this.titleTime + " ticks)");
	}

	public void setSubtitle(Component subtitle) {
		this.subtitle = subtitle;
		System.out.println("[SUBTITLE] " + ChatComponent.visible(subtitle));
	}

	public void clearTitles() {
		this.title = null;
		this.subtitle = null;
		this.titleTime = 0;
	}

	public Component title() {
		return this.title;
	}

	public Component subtitle() {
		return this.subtitle;
	}

	public void tick() {
		if (this.titleTime > 0 && --this.titleTime == 0) {
			clearTitles();
		}
	}
}
