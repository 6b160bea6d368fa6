// Stand-in for Minecraft's registry holder: a registered value with its key.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public record Holder<T>(ResourceKey<T> key, T value) {

    public static <T> Holder<T> minecraft(String path, T value) {
        return new Holder<>(new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", path)), value);
    }

    public Optional<ResourceKey<T>> unwrapKey() {
        return Optional.of(key);
    }
}
