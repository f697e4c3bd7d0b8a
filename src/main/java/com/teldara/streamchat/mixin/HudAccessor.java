/*
 * Exposes the HUD's private titleTime counter to mod code through a generated getter.
 */
package com.teldara.streamchat.mixin;

import net.minecraft.client.gui.Hud;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Hud.class)
public interface HudAccessor {
	@Accessor("titleTime")
	int streamchat$getTitleTime();
}
