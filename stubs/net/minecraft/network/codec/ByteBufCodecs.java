// Stand-in for Minecraft's buffer codecs: a length-prefixed UTF-8 string.
package net.minecraft.network.codec;

import java.nio.charset.StandardCharsets;

import net.minecraft.network.RegistryFriendlyByteBuf;

public final class ByteBufCodecs {

    public static final StreamCodec<RegistryFriendlyByteBuf, String> STRING_UTF8 = new StreamCodec<>() {
        @Override
        public void encode(RegistryFriendlyByteBuf buffer, String value) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            // Fixed four-byte length, no cap, unlike Minecraft's VarInt length capped at 32767.
            buffer.writeInt(bytes.length);
            buffer.writeBytes(bytes);
        }

        @Override
        public String decode(RegistryFriendlyByteBuf buffer) {
            return new String(buffer.readBytes(buffer.readInt()), StandardCharsets.UTF_8);
        }
    };

    private ByteBufCodecs() {}
}
