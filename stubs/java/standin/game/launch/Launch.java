// Stand-in for Fabric Loader's launcher (Knot): loads the mods in <game folder>/mods as jars, bootstraps the real
// sponge-mixin with the stand-in service (side CLIENT; phases INIT then DEFAULT), adds each mod's mixin configs from
// its fabric.mod.json, then runs the stand-in game in a class loader that passes game and mod classes through the
// mixin transformer.
package standin.game.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Launch {
	private Launch() {
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
		Path modsDir = Path.of(System.getProperty("standin.gameDir", "run"), "mods");
		List<Path> mods;
		try (Stream<Path> files = Files.list(modsDir)) {
			mods = files.filter(file -> file.toString().endsWith(".jar")).sorted().toList();
		}
		List<URL> urls = new ArrayList<>();
		for (Path mod : mods) {
			urls.add(mod.toUri().toURL());
		}
		urls.add(Launch.class.getProtectionDomain().getCodeSource().getLocation());
		GameClassLoader loader = new GameClassLoader(urls.toArray(URL[]::new), Launch.class.getClassLoader());
		StandInMixinService.loader = loader;

		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (Path mod : mods) {
			try (ZipFile jar = new ZipFile(mod.toFile());
					InputStreamReader reader = new InputStreamReader(jar.getInputStream(jar.getEntry("fabric.mod.json")), StandardCharsets.UTF_8)) {
				JsonObject metadata = JsonParser.parseReader(reader).getAsJsonObject();
				if (metadata.has("mixins")) {
					for (JsonElement config : metadata.getAsJsonArray("mixins")) {
						Mixins.addConfiguration(config.getAsString());
					}
				}
			}
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		loader.transformer = StandInMixinService.transformer();

		Thread.currentThread().setContextClassLoader(loader);
		Class.forName("standin.game.StandInGame", true, loader).getMethod("run", List.class).invoke(null, mods);
		System.exit(0);
	}
}
