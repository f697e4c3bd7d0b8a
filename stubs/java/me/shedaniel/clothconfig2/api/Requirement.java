// Stand-in for Cloth Config's Requirement: whether an entry shows, from other entries' current values.
package me.shedaniel.clothconfig2.api;

import java.util.Objects;

@FunctionalInterface
public interface Requirement {
	boolean check();

	static Requirement isTrue(AbstractConfigListEntry<Boolean> entry) {
		return () -> Boolean.TRUE.equals(entry.getValue());
	}

	static Requirement isFalse(AbstractConfigListEntry<Boolean> entry) {
		return () -> Boolean.FALSE.equals(entry.getValue());
	}

	static <T> Requirement isValue(AbstractConfigListEntry<T> entry, T value) {
		return () -> Objects.equals(entry.getValue(), value);
	}
}
