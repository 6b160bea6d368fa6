// Stand-in for the game's start: loads the mod and plays the game's and NeoForge's part for one
// player, driven by lines of text (see the README).
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirivio.mirivio.Mirivio;
import com.mirivio.mirivio.ModAttachments;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.locale.Language;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.SleepFinishedTimeEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class Main {

    private static final int GUI_SCALE = 2;
    private static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();

    static {
        // The mod is loaded once per game, as NeoForge does.
        System.setProperty("java.awt.headless", "true");
        IEventBus modBus = BusBuilder.builder().build();
        new Mirivio(modBus, new ModContainer());
        modBus.post(new RegisterPayloadHandlersEvent());
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
        try (Reader lang = new InputStreamReader(Main.class.getClassLoader()
                .getResourceAsStream("assets/mirivio/lang/en_us.json"), StandardCharsets.UTF_8)) {
            Language.load(new Gson().fromJson(lang, new TypeToken<Map<String, String>>() {}.getType()));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the lang file", e);
        }
    }

    private final ServerLevel level = new ServerLevel();
    private final UUID uuid = UUID.randomUUID();
    private ServerPlayer player;
    private PermissionSet permissions = PermissionSet.GAMEMASTER;

    /** A new world with one game-master player, logged in. */
    public Main() {
        join(new ServerPlayer(uuid));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public ServerPlayer player() {
        return player;
    }

    /**
     * Reads typed lines from standard input until the input ends, while the game's Main parses
     * launch options and starts the client.
     */
    public static void main(String[] args) throws IOException {
        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            game.run(line);
        }
    }

    /** Does what one typed line asks and prints what the player sees. */
    public void run(String line) throws IOException {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "console" -> command(line.substring("console ".length()).replaceFirst("^/", ""),
                    new CommandSourceStack(null, PermissionSet.OWNER));
            case "tab" -> tab(line.substring("tab /".length()));
            case "op" -> permissions = PermissionSet.GAMEMASTER;
            case "deop" -> permissions = PermissionSet.NONE;
            case "night" -> weather(18000L, false);
            case "day" -> weather(6000L, true);
            case "sleep" -> sleep();
            case "screen" -> paint(words);
            case "click" -> click(words);
            case "respawn" -> recreate(true);
            case "relog" -> relog();
            case "dimension" -> recreate(false);
            case "status" -> status();
            default -> {
                if (line.startsWith("/")) {
                    command(line.substring(1), new CommandSourceStack(player, permissions));
                } else if (!line.isEmpty()) {
                    System.out.println("error: unknown line: " + line);
                }
            }
        }
    }

    private void join(ServerPlayer joined) {
        level.players().remove(player);
        player = joined;
        level.players().add(joined);
        Minecraft.getInstance().player = joined;
    }

    private static void command(String input, CommandSourceStack source) {
        try {
            COMMANDS.execute(input, source);
        } catch (CommandSyntaxException e) {
            System.out.println("error: " + e.getMessage());
        }
    }

    private void tab(String partial) {
        try {
            System.out.println("completions: " + String.join(" ", COMMANDS.getCompletions(partial,
                    new CommandSourceStack(player, permissions))));
        } catch (CommandSyntaxException e) {
            System.out.println("completions: ");
        }
    }

    private void weather(long dayTime, boolean thundering) {
        level.setDayTime(dayTime);
        level.setThundering(thundering);
    }

    private void sleep() {
        player.startSleeping();
        System.out.println(level.isThundering() ? "you sleep through the storm" : "you sleep through the night");
        // Posts the event at once, whatever the time or weather. In the game a player can sleep
        // only at night or in a thunderstorm, and the event fires once enough sleepers have slept
        // long enough.
        NeoForge.EVENT_BUS.post(new SleepFinishedTimeEvent(level));
        player.stopSleeping();
    }

    /** The open screen, or null after saying that none is open. */
    private static Screen openScreen() {
        Screen screen = Minecraft.getInstance().screen;
        if (screen == null) {
            System.out.println("error: no screen is open");
        }
        return screen;
    }

    private static void paint(String[] words) throws IOException {
        Screen screen = openScreen();
        if (screen == null) {
            return;
        }
        int mouseX = words.length > 3 ? Integer.parseInt(words[2]) : -1;
        int mouseY = words.length > 3 ? Integer.parseInt(words[3]) : -1;
        // The screen is painted once into a PNG at a fixed 640x360 GUI and a scale of 2, while the
        // game takes both from the window.
        BufferedImage image = new BufferedImage(Minecraft.GUI_WIDTH * GUI_SCALE, Minecraft.GUI_HEIGHT * GUI_SCALE,
                BufferedImage.TYPE_INT_ARGB);
        screen.extractRenderState(new GuiGraphicsExtractor(image, GUI_SCALE), mouseX, mouseY, 0.0F);
        ImageIO.write(image, "png", new File(words[1]));
        System.out.println("screen saved to " + words[1]);
    }

    private static void click(String[] words) {
        Screen screen = openScreen();
        if (screen == null) {
            return;
        }
        int button = words.length > 3 ? Integer.parseInt(words[3]) : 0;
        screen.mouseClicked(new MouseButtonEvent(Double.parseDouble(words[1]), Double.parseDouble(words[2]), button), false);
    }

    /**
     * A new player entity: after a death only {@code copyOnDeath} attachments carry over and
     * {@code Clone} is posted; after a change of dimension all do.
     */
    private void recreate(boolean death) {
        ServerPlayer fresh = new ServerPlayer(uuid);
        player.getAttachments().forEach((type, value) -> {
            if (!death || type.copyOnDeath()) {
                fresh.getAttachments().put(type, value);
            }
        });
        join(fresh);
        NeoForge.EVENT_BUS.post(death ? new PlayerEvent.Clone(fresh) : new PlayerEvent.PlayerChangedDimensionEvent(fresh));
        System.out.println(death ? "you died and respawned" : "you changed dimension");
    }

    /** Saves the attachments through their codecs, loads them into a new player and logs it in. */
    private void relog() {
        // Attachments are saved as plain maps through the Codec classes here, while NeoForge
        // writes them as NBT into the player's save data.
        Map<AttachmentType<?>, Map<String, Object>> saved = new HashMap<>();
        player.getAttachments().forEach((type, value) -> {
            if (type.serializer() != null) {
                saved.put(type, save(type, value));
            }
        });
        ServerPlayer fresh = new ServerPlayer(uuid);
        saved.forEach((type, data) -> load(type, data, fresh));
        join(fresh);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(fresh));
        System.out.println("you logged in again");
    }

    @SuppressWarnings("unchecked")
    private static <T> Map<String, Object> save(AttachmentType<T> type, Object value) {
        Map<String, Object> data = new HashMap<>();
        type.serializer().encode((T) value, data);
        return data;
    }

    private static <T> void load(AttachmentType<T> type, Map<String, Object> data, Player into) {
        into.setData(type, type.serializer().decode(data));
    }

    private void status() {
        String boon = player.getData(ModAttachments.ACTIVE_BOON.get());
        System.out.println("boon: " + (boon.isEmpty() ? "none" : boon));
        for (AttributeInstance attribute : player.getAttributes()) {
            if (attribute.getValue() != attribute.getBaseValue()) {
                System.out.printf("attribute %s: %.4f (base %.4f)%n", attribute.getAttribute().key().identifier().getPath(),
                        attribute.getValue(), attribute.getBaseValue());
            }
        }
        for (MobEffectInstance effect : player.getActiveEffects()) {
            System.out.println("effect " + effect.effect().key().identifier().getPath() + " " + (effect.amplifier() + 1));
        }
    }
}
