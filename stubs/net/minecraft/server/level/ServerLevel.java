// Stand-in for Minecraft's server level: the clock, the weather, the sky and the players in it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.LevelAccessor;

public class ServerLevel implements LevelAccessor {

    private final List<ServerPlayer> players = new ArrayList<>();
    private long dayTime;
    private boolean thundering;

    /** Dark from dusk to dawn, and in a thunderstorm by day too, whose clouds let beds work. */
    public boolean isDarkOutside() {
        long time = dayTime % 24000L;
        return thundering || time >= 12542L && time <= 23459L;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public boolean isThundering() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    public List<ServerPlayer> players() {
        return players;
    }
}
