/*
 * Runs one client per enabled chat or donation source and brings what they deliver onto the client
 * thread: chat lines and status notices go to the chat HUD, and donations go either to chat or to
 * a queue of HUD titles. The sources call addMessage, addDonation and status from their own
 * threads, and those methods post the work with execute. tick must run once per client tick to
 * count down the active donation title and start the next one. A title sent by the server pauses
 * that queue until the HUD's title timer runs out.
 */
package com.teldara.streamchat;

import com.teldara.streamchat.mixin.HudAccessor;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

final class ChatManager {
	private final Supplier<StreamChatConfig> configSupplier;
	private final StreamChatStats stats;
	private final Deque<QueuedTitle> titleQueue = new ArrayDeque<>();
	private TwitchChat twitch;
	private YouTubeChat youtube;
	private StreamElementsTips streamElements;
	private StreamlabsDonations streamlabs;
	private DonationRelayClient donationRelay;
	private QueuedTitle activeTitle;
	/**
	 * Ticks left for activeTitle, fades included; frozen while a server title is shown.
	 */
	private int titleTicksRemaining;
	private boolean serverTitleActive;
	private String invalidSound = "";

	ChatManager(Supplier<StreamChatConfig> configSupplier, StreamChatStats stats) {
		this.configSupplier = configSupplier;
		this.stats = stats;
	}

	/**
	 * Stopping first means repeated calls never leave two clients for one source; with the mod
	 * disabled everything stays stopped.
	 */
	synchronized void start() {
		stop();
		StreamChatConfig config = this.configSupplier.get();
		if (!config.enabled) {
			return;
		}
		if (config.twitchEnabled) {
			this.twitch = new TwitchChat(
					config,
					this.stats,
					new UserFilter(config.twitchUserFilter, config.twitchUsers),
					this::addMessage,
					this::addDonation,
					this::status
			);
			this.twitch.start();
		}
		if (config.youtubeEnabled) {
			this.youtube = new YouTubeChat(
					config,
					this.stats,
					new UserFilter(config.youtubeUserFilter, config.youtubeUsers),
					this::addMessage,
					this::addDonation,
					this::status
			);
			this.youtube.start();
		}
		if (config.streamElementsEnabled) {
			this.streamElements = new StreamElementsTips(config, this.stats, this::addDonation, this::status);
			this.streamElements.start();
		}
		if (config.streamlabsEnabled) {
			this.streamlabs = new StreamlabsDonations(config, this.stats, this::addDonation, this::status);
			this.streamlabs.start();
		}
		if (config.donationRelayEnabled) {
			this.donationRelay = new DonationRelayClient(config, this.stats, this::addDonation, this::status);
			this.donationRelay.start();
		}
	}

	synchronized void restart() {
		start();
	}

	synchronized void stop() {
		if (this.twitch != null) {
			this.twitch.close();
			this.twitch = null;
		}
		if (this.youtube != null) {
			this.youtube.close();
			this.youtube = null;
		}
		if (this.streamElements != null) {
			this.streamElements.close();
			this.streamElements = null;
		}
		if (this.streamlabs != null) {
			this.streamlabs.close();
			this.streamlabs = null;
		}
		if (this.donationRelay != null) {
			this.donationRelay.close();
			this.donationRelay = null;
		}
		this.titleQueue.clear();
		this.activeTitle = null;
		this.titleTicksRemaining = 0;
		this.serverTitleActive = false;
	}

	/**
	 * While a server title shows, the countdown is skipped so the paused donation title keeps its
	 * ticks; once the HUD title time reaches zero it is redisplayed with what is left, or the next
	 * queued title starts.
	 */
	void tick() {
		Minecraft client = Minecraft.getInstance();
		if (this.serverTitleActive) {
			if (((HudAccessor) client.gui.hud).streamchat$getTitleTime() > 0) {
				return;
			}
			this.serverTitleActive = false;
			resumeOrStartTitle(client);
			return;
		}
		if (this.activeTitle != null && this.titleTicksRemaining > 0) {
			this.titleTicksRemaining--;
			if (this.titleTicksRemaining == 0) {
				this.activeTitle = null;
				showNextTitle(client);
			}
		}
	}

	void serverTitleStarted() {
		this.serverTitleActive = true;
	}

	void serverTitleCleared() {
		this.serverTitleActive = false;
		resumeOrStartTitle(Minecraft.getInstance());
	}

	private void addMessage(Component message) {
		Minecraft client = Minecraft.getInstance();
		// Dropped if no connection exists by the time the client thread runs it.
		client.execute(() -> {
			if (client.getConnection() != null) {
				client.gui.hud.getChat().addClientSystemMessage(message);
			}
		});
	}

	private void addDonation(DonationMessage donation) {
		StreamChatConfig config = this.configSupplier.get();
		Minecraft client = Minecraft.getInstance();
		client.execute(() -> {
			if (client.getConnection() == null) {
				return;
			}
			playDonationSound(client, config);
			if (config.donationDisplay == StreamChatConfig.DonationDisplay.CHAT) {
				client.gui.hud.getChat().addClientSystemMessage(donation.chatMessage());
				return;
			}
			// With adaptive duration on, stay time follows the amount converted to euros;
			// otherwise it is a fixed 100 ticks.
			int stayTicks = config.adaptiveDonationTitleDuration
					? titleStayTicks(ExchangeRates.toEuro(donation.amountMicros(), donation.currency()))
					: 100;
			this.titleQueue.addLast(new QueuedTitle(donation, stayTicks));
			// Otherwise tick, or the end of a server title, starts it later.
			if (this.activeTitle == null && !this.serverTitleActive) {
				showNextTitle(client);
			}
		});
	}

	private void showNextTitle(Minecraft client) {
		if (client.getConnection() == null) {
			this.titleQueue.clear();
			this.titleTicksRemaining = 0;
			return;
		}
		if (this.serverTitleActive) {
			return;
		}
		this.activeTitle = this.titleQueue.pollFirst();
		if (this.activeTitle != null) {
			// Lifetime is 10 fade-in ticks, the stay and 20 fade-out ticks, e.g. stay 100 gives
			// 130.
			this.titleTicksRemaining = 10 + this.activeTitle.stayTicks() + 20;
			displayActiveTitle(client);
		}
	}

	private void resumeOrStartTitle(Minecraft client) {
		if (this.serverTitleActive || client.getConnection() == null) {
			return;
		}
		if (this.activeTitle == null) {
			showNextTitle(client);
			return;
		}
		displayActiveTitle(client);
	}

	private void displayActiveTitle(Minecraft client) {
		// Times are derived from the ticks left, so a resumed title shows only its remaining part.
		TitleTimes times = titleTimes(this.activeTitle.stayTicks(), this.titleTicksRemaining);
		client.gui.hud.setTimes(times.fadeIn(), times.stay(), times.fadeOut());
		client.gui.hud.setTitle(this.activeTitle.donation().title());
		client.gui.hud.setSubtitle(this.activeTitle.donation().subtitle());
	}

	private void playDonationSound(Minecraft client, StreamChatConfig config) {
		if (!config.playDonationSound) {
			return;
		}
		// An unparseable or unregistered id is reported once per distinct value instead of on
		// every donation; a working sound clears that memory.
		Identifier id = Identifier.tryParse(config.donationSound);
		SoundEvent sound = id == null ? null : BuiltInRegistries.SOUND_EVENT.getValue(id);
		if (sound == null) {
			if (!config.donationSound.equals(this.invalidSound)) {
				this.invalidSound = config.donationSound;
				status(new ChatStatus(ChatStatus.Kind.ERROR, "Unknown donation sound: " + config.donationSound));
			}
			return;
		}
		this.invalidSound = "";
		client.getSoundManager().play(SimpleSoundInstance.forUI(sound, 1.0F));
	}

	/**
	 * 1 euro or less gives 100 ticks; above that, 10 euros gives 5 + 27.5 = 32.5 seconds, or 650
	 * ticks, and 100 euros reaches the 60 second cap of 1200 ticks.
	 */
	static int titleStayTicks(double euros) {
		if (euros <= 1.0) {
			return 100;
		}
		double seconds = 5.0 + 27.5 * Math.log10(euros);
		return (int) Math.round(Math.min(60.0, seconds) * 20.0);
	}

	/**
	 * Splits the remaining ticks from the end: fade-out takes up to 20, stay up to the original,
	 * and the rest is fade-in. Stay 100 with 130 left gives 10/100/20, with 50 left 0/30/20, and
	 * with 15 left 0/0/15.
	 */
	static TitleTimes titleTimes(int originalStay, int remaining) {
		int fadeOut = Math.min(20, remaining);
		int stay = Math.min(originalStay, Math.max(0, remaining - fadeOut));
		int fadeIn = Math.max(0, remaining - stay - fadeOut);
		return new TitleTimes(fadeIn, stay, fadeOut);
	}

	record TitleTimes(int fadeIn, int stay, int fadeOut) {
	}

	/**
	 * Notices are filtered by the configured level for their kind; errors show red, the rest gray.
	 */
	private void status(ChatStatus status) {
		StreamChatConfig.StatusLevel level = this.configSupplier.get().statusLevel;
		boolean shouldShow = switch (status.kind()) {
			case ERROR -> level.errors();
			case STATE -> level.states();
			case RETRY -> level.retries();
		};
		if (!shouldShow) {
			return;
		}
		ChatFormatting color = status.kind() == ChatStatus.Kind.ERROR
				? ChatFormatting.RED
				: ChatFormatting.GRAY;
		addMessage(Component.literal("[Stream Chat] " + status.message()).withStyle(color));
	}

	private record QueuedTitle(DonationMessage donation, int stayTicks) {
	}
}
