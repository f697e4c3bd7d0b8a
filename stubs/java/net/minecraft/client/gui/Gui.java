// Stand-in for Minecraft's Gui: the HUD and the open screen.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

public final class Gui {
	public final Hud hud = new Hud();
	private volatile Screen screen;

	public Screen screen() {
		return this.screen;
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
		System.out.println(screen == null ? "[SCREEN] closed" : "[SCREEN] opened " + screen.getTitle().getString());
	}
}
