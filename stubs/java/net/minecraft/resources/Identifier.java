// Stand-in for Minecraft's Identifier: "namespace:path", minecraft by default.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
	public Identifier {
		if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
			throw new IllegalArgumentException("Invalid identifier: " + namespace + ":" + path);
		}
	}

	public static Identifier fromNamespaceAndPath(String namespace, String path) {
		return new Identifier(namespace, path);
	}

	public static Identifier tryParse(String value) {
		int colon = value.indexOf(':');
		try {
			// Here ":stone" gives null; vanilla reads an empty namespace as minecraft.
			return colon < 0 ? new Identifier("minecraft", value) : new Identifier(value.substring(0, colon), value.substring(colon + 1));
		} catch (IllegalArgumentException exception) {
			return null;
		}
	}

	@Override
	public String toString() {
		return this.namespace + ":" + this.path;
	}
}
