// Stand-in for NeoForge's data attachment type.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

public record AttachmentType<T>(Supplier<T> defaultValue, MapCodec<T> serializer, boolean copyOnDeath) {

    public static <T> Builder<T> builder(Supplier<T> defaultValue) {
        return new Builder<>(defaultValue);
    }

    public static final class Builder<T> {

        private final Supplier<T> defaultValue;
        private MapCodec<T> serializer;
        private boolean copyOnDeath;

        private Builder(Supplier<T> defaultValue) {
            this.defaultValue = defaultValue;
        }

        /**
         * The codec is only stored here; nothing in this stub saves or loads attachment data with
         * it.
         */
        public Builder<T> serialize(MapCodec<T> codec) {
            this.serializer = codec;
            return this;
        }

        public Builder<T> copyOnDeath() {
            this.copyOnDeath = true;
            return this;
        }

        public AttachmentType<T> build() {
            return new AttachmentType<>(defaultValue, serializer, copyOnDeath);
        }
    }
}
