package com.mirivio.mirivio;

import com.mojang.serialization.Codec;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** Data attachments. Currently just the player's single active night boon, copied on death. */
public final class ModAttachments {

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, Mirivio.MODID);

    /** Id of the player's active night boon, or "" when none. */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<String>> ACTIVE_BOON =
            ATTACHMENTS.register("active_boon", () -> AttachmentType
                    .builder(() -> "")
                    .serialize(Codec.STRING.fieldOf("boon"))
                    .copyOnDeath()
                    .build());

    private ModAttachments() {}

    public static void register(IEventBus modEventBus) {
        ATTACHMENTS.register(modEventBus);
    }
}
