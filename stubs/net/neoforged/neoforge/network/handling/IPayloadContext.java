// Stand-in for NeoForge's payload context.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {

    /** Runs the task on the game thread. */
    void enqueueWork(Runnable task);

    /** The player the payload came from or went to. */
    Player player();
}
