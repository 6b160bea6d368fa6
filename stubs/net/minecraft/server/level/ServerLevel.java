// Stand-in for Minecraft's server level: the sky and the players in it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.LevelAccessor;

public class ServerLevel implements LevelAccessor {

    private final List<ServerPlayer> players = new ArrayList<>();
    private boolean dark;

    public boolean isDarkOutside() {
        return dark;
    }

    public void setDarkOutside(boolean dark) {
        this.dark = dark;
    }

    public List<ServerPlayer> players() {
        return players;
    }
}
