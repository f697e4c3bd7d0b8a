/*
 * Hooks the end of the client's handlers for the server's set-title-text and clear-titles packets,
 * so StreamChatClient learns when a server title starts and when titles are cleared.
 */
package com.teldara.streamchat.mixin;

import com.teldara.streamchat.StreamChatClient;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ClientboundClearTitlesPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientPacketListener.class)
public abstract class ClientPacketListenerMixin {
	/**
	 * TAIL targets only the method's last return, so an early return in the handler skips this
	 * hook.
	 */
	@Inject(method = "setTitleText", at = @At("TAIL"))
	private void streamchat$serverTitleStarted(ClientboundSetTitleTextPacket packet, CallbackInfo info) {
		StreamChatClient.serverTitleStarted();
	}

	@Inject(method = "handleTitlesClear", at = @At("TAIL"))
	private void streamchat$serverTitleCleared(ClientboundClearTitlesPacket packet, CallbackInfo info) {
		StreamChatClient.serverTitleCleared();
	}
}
