/*
 * Rendered donation plus its amount in micros; the three-argument form records zero and an empty
 * currency.
 */
package com.teldara.streamchat;

import net.minecraft.network.chat.Component;

record DonationMessage(
		Component chatMessage,
		Component title,
		Component subtitle,
		long amountMicros,
		String currency
) {
	DonationMessage(Component chatMessage, Component title, Component subtitle) {
		this(chatMessage, title, subtitle, 0L, "");
	}
}
