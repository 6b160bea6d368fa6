// Stand-in for NeoForge's client-side packet sender.
package net.neoforged.neoforge.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ClientPacketDistributor {

    private ClientPacketDistributor() {}

    /** Sends to the server, where the context's player is this client's player. */
    public static void sendToServer(CustomPacketPayload payload) {
        PayloadRegistrar.deliver(payload, true, Minecraft.getInstance().player);
    }
}
