// Stand-in for Minecraft's Registry: values by identifier.
package net.minecraft.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.Identifier;

public final class Registry<T> {
	private final Map<Identifier, T> values = new ConcurrentHashMap<>();

	/**
	 * A repeated id overwrites the old value here; Minecraft's registries throw on duplicates.
	 */
	public T register(Identifier id, T value) {
		this.values.put(id, value);
		return value;
	}

	public T getValue(Identifier id) {
		return id == null ? null : this.values.get(id);
	}
}
