// Stand-in for Minecraft's ClientPacketListener: the server-title handlers. As in the game, a handler called off the
// game thread sends itself to the game thread and returns.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ClientboundClearTitlesPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;

public class ClientPacketListener {
	private final Minecraft minecraft;

	public ClientPacketListener(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public void setTitleText(ClientboundSetTitleTextPacket packet) {
		if (!this.minecraft.isSameThread()) {
			this.minecraft.execute(() -> setTitleText(packet));
			return;
		}
		this.minecraft.gui.hud.setTitle(packet.text());
	}

	public void handleTitlesClear(ClientboundClearTitlesPacket packet) {
		if (!this.minecraft.isSameThread()) {
			this.minecraft.execute(() -> handleTitlesClear(packet));
			return;
		}
		this.minecraft.gui.hud.clearTitles();
	}
}
