// Stand-in for NeoForge's registry keys.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.attachment.AttachmentType;

public final class NeoForgeRegistries {

    private NeoForgeRegistries() {}

    public static final class Keys {

        public static final ResourceKey<AttachmentType<?>> ATTACHMENT_TYPES =
                new ResourceKey<>(Identifier.fromNamespaceAndPath("neoforge", "attachment_types"));

        private Keys() {}
    }
}
