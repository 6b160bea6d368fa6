// Stand-in for NeoForge's event for a night slept through.
package net.neoforged.neoforge.event.level;

import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;

public class SleepFinishedTimeEvent extends Event {

    private final LevelAccessor level;

    public SleepFinishedTimeEvent(LevelAccessor level) {
        this.level = level;
    }

    public LevelAccessor getLevel() {
        return level;
    }
}
