// Stand-in for Knot's class loader: defines the game's and the mods' classes itself, each passed through the mixin
// transformer; the JDK, Mixin, ASM, Gson, SLF4J and the launcher come from the launch class path.
package standin.game.launch;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class GameClassLoader extends URLClassLoader {
	private static final String[] SHARED = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "org.objectweb.asm.",
			"com.google.gson.", "org.slf4j.", "standin.game.launch."};
	volatile IMixinTransformer transformer;

	static {
		registerAsParallelCapable();
	}

	GameClassLoader(URL[] urls, ClassLoader parent) {
		super("game", urls, parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> type = findLoadedClass(name);
			if (type == null && !shared(name)) {
				URL url = findResource(name.replace('.', '/') + ".class");
				if (url != null) {
					type = define(name, url);
				}
			}
			if (type == null) {
				type = getParent().loadClass(name);
			}
			if (resolve) {
				resolveClass(type);
			}
			return type;
		}
	}

	private static boolean shared(String name) {
		for (String prefix : SHARED) {
			if (name.startsWith(prefix)) {
				return true;
			}
		}
		return false;
	}

	private Class<?> define(String name, URL url) throws ClassNotFoundException {
		try (InputStream input = url.openStream()) {
			byte[] bytes = input.readAllBytes();
			IMixinTransformer current = this.transformer;
			if (current != null) {
				bytes = current.transformClassBytes(name, name, bytes);
			}
			return defineClass(name, bytes, 0, bytes.length);
		} catch (IOException exception) {
			throw new ClassNotFoundException(name, exception);
		}
	}

	boolean isLoaded(String name) {
		return findLoadedClass(name) != null;
	}

	byte[] classBytes(String name) throws IOException {
		String file = name.replace('.', '/') + ".class";
		URL url = findResource(file);
		if (url == null) {
			url = getParent().getResource(file);
		}
		if (url == null) {
			return null;
		}
		try (InputStream input = url.openStream()) {
			return input.readAllBytes();
		}
	}
}
