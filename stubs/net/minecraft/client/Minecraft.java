// Stand-in for Minecraft's client: the open screen, the font and the local player.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

public final class Minecraft {

    /** The GUI size a screen is laid out at. */
    public static final int GUI_WIDTH = 640;
    public static final int GUI_HEIGHT = 360;

    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    public Screen screen;
    public Player player;

    private Minecraft() {}

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Opens the screen and lays it out at the fixed GUI size. */
    public void setScreenAndShow(Screen screen) {
        this.screen = screen;
        screen.init(GUI_WIDTH, GUI_HEIGHT);
    }
}
