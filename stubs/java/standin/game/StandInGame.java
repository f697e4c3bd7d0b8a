// Stand-in for the Minecraft client's part that a mod sees: runs the mods' entrypoints from their fabric.mod.json
// (main, then client), loads resources and calls the reload listeners, fires CLIENT_STARTED, ticks 20 times a second
// and takes typed commands (README.md). It prints what a player would see: chat, titles, sounds, screens, the log.
package standin.game;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.FieldListEntry;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundClearTitlesPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;

public final class StandInGame {
	private static final Minecraft CLIENT = Minecraft.getInstance();
	private static final List<ModMenuApi> MOD_MENU = new ArrayList<>();
	private static volatile boolean running = true;

	private StandInGame() {
	}

	public static void run(List<Path> jars) throws Exception {
		List<JsonObject> metadata = new ArrayList<>();
		for (Path jar : jars) {
			Path root = FileSystems.newFileSystem(jar).getPath("/");
			JsonObject mod = JsonParser.parseString(Files.readString(root.resolve("fabric.mod.json"))).getAsJsonObject();
			// Only the given jars become mods here; Fabric Loader also lists built-in mods such as
			// minecraft, java and fabricloader.
			FabricLoader.getInstance().mods().put(mod.get("id").getAsString(), new ModContainer(mod.get("id").getAsString(), root));
			metadata.add(mod);
			System.out.println("[GAME] Loaded " + mod.get("name").getAsString() + " " + mod.get("version").getAsString() + " from " + jar.getFileName());
		}
		for (Object main : entrypoints(metadata, "main")) {
			((ModInitializer) main).onInitialize();
		}
		for (Object client : entrypoints(metadata, "client")) {
			((ClientModInitializer) client).onInitializeClient();
		}
		for (Object menu : entrypoints(metadata, "modmenu")) {
			MOD_MENU.add((ModMenuApi) menu);
		}
		CLIENT.reloadResources();
		ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(CLIENT);
		System.out.println("[GAME] Started in " + FabricLoader.getInstance().getGameDir());

		Thread input = new Thread(StandInGame::readCommands, "input");
		input.setDaemon(true);
		input.start();
		long next = System.nanoTime();
		while (running) {
			CLIENT.tick();
			next += 50_000_000L;
			long wait = next - System.nanoTime();
			if (wait > 0) {
				Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
			}
		}
		ClientLifecycleEvents.CLIENT_STOPPING.invoker().onClientStopping(CLIENT);
		System.out.println("[GAME] Stopped");
	}

	private static List<Object> entrypoints(List<JsonObject> metadata, String kind) throws Exception {
		List<Object> instances = new ArrayList<>();
		for (JsonObject mod : metadata) {
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			if (entrypoints != null && entrypoints.has(kind)) {
				for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
					// Each entry must be a plain class name with a no-argument constructor; Fabric
					// Loader also accepts objects with an adapter and Class::field references.
					instances.add(Class.forName(name.getAsString(), true, StandInGame.class.getClassLoader()).getDeclaredConstructor().newInstance());
				}
			}
		}
		return instances;
	}

	private static void readCommands() {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
			for (String line; (line = reader.readLine()) != null; ) {
				String command = line.strip();
				ClientPacketListener connection = CLIENT.getConnection();
				// Server packets come from the network thread; their handlers send themselves to the game thread.
				if (command.startsWith("title ") && connection != null) {
					connection.setTitleText(new ClientboundSetTitleTextPacket(Component.literal(command.substring(6))));
				} else if (command.equals("cleartitles") && connection != null) {
					connection.handleTitlesClear(new ClientboundClearTitlesPacket(false));
				} else {
					CLIENT.execute(() -> command(command));
				}
			}
		} catch (Exception exception) {
			System.out.println("[GAME] Input closed: " + exception);
		}
		running = false;
	}

	private static void command(String line) {
		String[] parts = line.split(" ", 2);
		String argument = parts.length > 1 ? parts[1] : "";
		Screen screen = CLIENT.gui.screen();
		try {
			switch (parts[0]) {
				case "join" -> {
					CLIENT.joinWorld();
					System.out.println("[GAME] Joined a world");
				}
				case "leave" -> {
					CLIENT.leaveWorld();
					System.out.println("[GAME] Left the world");
				}
				case "key" -> KeyMappingHelper.MAPPINGS.stream().filter(key -> key.getName().equals(argument)).findFirst()
						.orElseThrow(() -> new IllegalArgumentException("No key mapping " + argument + "; there are "
								+ KeyMappingHelper.MAPPINGS.stream().map(KeyMapping::getName).toList())).click();
				case "modmenu" -> MOD_MENU.forEach(menu -> CLIENT.gui.setScreen(menu.getModConfigScreenFactory().create(screen)));
				case "screen" -> show(screen);
				case "set" -> set((ClothConfigScreen) screen, argument);
				case "save" -> {
					((ClothConfigScreen) screen).saveAll();
					CLIENT.gui.setScreen(((ClothConfigScreen) screen).parent());
				}
				case "close" -> CLIENT.gui.setScreen(screen instanceof ClothConfigScreen cloth ? cloth.parent() : null);
				case "packs" -> System.out.println("[GAME] Resource packs: " + CLIENT.getResourcePackRepository().availablePacks().keySet());
				case "pack" -> {
					System.out.println(CLIENT.getResourcePackRepository().enable(argument) ? "[GAME] Enabled " + argument : "[GAME] No pack to enable: " + argument);
					CLIENT.reloadResources();
				}
				case "quit" -> running = false;
				case "title", "cleartitles" -> System.out.println("[GAME] Join a world first");
				default -> System.out.println("[GAME] Commands: join | leave | key <name> | modmenu | screen | set <category>/<entry>=<value> | "
						+ "save | close | title <text> | cleartitles | packs | pack <id> | quit");
			}
		} catch (RuntimeException exception) {
			System.out.println("[GAME] Could not run '" + line + "': " + exception);
		}
	}

	private static void show(Screen screen) {
		if (!(screen instanceof ClothConfigScreen cloth)) {
			System.out.println("[SCREEN] " + (screen == null ? "none" : screen.getTitle().getString()));
			return;
		}
		System.out.println("[SCREEN] " + cloth.getTitle().getString());
		for (ConfigCategory category : cloth.categories()) {
			System.out.println("[SCREEN] == " + category.getName().getString() + " ==");
			int y = 0;
			for (AbstractConfigListEntry<?> entry : category.getEntries()) {
				if (entry.isDisplayed()) {
					GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
					entry.extractRenderState(graphics, y, y * 24, 0, 300, 20, -1, -1, false, 0);
					graphics.drawn.forEach(text -> System.out.println("[SCREEN]   " + ChatComponent.visible(text)));
					y++;
				}
			}
		}
	}

	private static void set(ClothConfigScreen screen, String argument) {
		int slash = argument.indexOf('/');
		int equals = argument.indexOf('=');
		String category = argument.substring(0, slash);
		String name = argument.substring(slash + 1, equals);
		for (ConfigCategory candidate : screen.categories()) {
			for (AbstractConfigListEntry<?> entry : candidate.getEntries()) {
				if (candidate.getName().getString().equals(category) && entry.getFieldName().getString().equals(name)
						&& entry.isDisplayed() && entry instanceof FieldListEntry<?> field) {
					field.setText(argument.substring(equals + 1));
					System.out.println("[SCREEN] " + name + " set");
					return;
				}
			}
		}
		throw new IllegalArgumentException("No shown entry " + name + " in " + category);
	}
}
