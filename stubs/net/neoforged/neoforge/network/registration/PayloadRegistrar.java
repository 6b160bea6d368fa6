// Stand-in for NeoForge's payload registrar: records each payload type's codec and handler, and
// delivers a payload through them to the other side.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {

    private record Registration<T>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {}

    /**
     * These maps are static, so all registrar instances share them, and registering a type again
     * replaces its entry.
     */
    private static final Map<CustomPacketPayload.Type<?>, Registration<?>> TO_CLIENT = new HashMap<>();
    private static final Map<CustomPacketPayload.Type<?>, Registration<?>> TO_SERVER = new HashMap<>();

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_CLIENT.put(type, new Registration<>(codec, handler));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_SERVER.put(type, new Registration<>(codec, handler));
        return this;
    }

    /**
     * Encodes the payload with its registered codec, decodes it on the other side and calls that
     * side's handler, with {@code player} as the context's player.
     */
    public static void deliver(CustomPacketPayload payload, boolean toServer, Player player) {
        Registration<?> registration = (toServer ? TO_SERVER : TO_CLIENT).get(payload.type());
        if (registration == null) {
            throw new IllegalStateException("Unregistered payload " + payload.type().id());
        }
        handle(registration, payload, player);
    }

    @SuppressWarnings("unchecked")
    private static <T> void handle(Registration<T> registration, CustomPacketPayload payload, Player player) {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        registration.codec().encode(buffer, (T) payload);
        buffer.flip();
        T received = registration.codec().decode(buffer);
        registration.handler().handle(received, new IPayloadContext() {
            @Override
            public void enqueueWork(Runnable task) {
                // Runs the task at once on the calling thread, whereas NeoForge schedules it on
                // the game thread.
                task.run();
            }

            @Override
            public Player player() {
                return player;
            }
        });
    }
}
