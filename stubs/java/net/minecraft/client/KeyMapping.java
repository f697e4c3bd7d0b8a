// Stand-in for Minecraft's KeyMapping: a named key whose presses are counted until consumed.
package net.minecraft.client;

import java.util.concurrent.atomic.AtomicInteger;

public class KeyMapping {
	private final String name;
	private final AtomicInteger clicks = new AtomicInteger();

	public KeyMapping(String name, int key, Category category) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void click() {
		this.clicks.incrementAndGet();
	}

	public boolean consumeClick() {
		return this.clicks.getAndUpdate(count -> Math.max(0, count - 1)) > 0;
	}

	public enum Category {
		MISC
	}
}
