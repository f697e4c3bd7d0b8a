// Stand-in for Minecraft's ChatFormatting: the colours and formats the mod uses.
package net.minecraft;

public enum ChatFormatting {
	GRAY(0xAAAAAA),
	RED(0xFF5555),
	BOLD(-1);

	private final int color;

	ChatFormatting(int color) {
		this.color = color;
	}

	public Integer getColor() {
		return this.color < 0 ? null : this.color;
	}
}
