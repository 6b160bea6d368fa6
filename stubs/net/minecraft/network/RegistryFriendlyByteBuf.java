// Stand-in for Minecraft's network buffer: a plain byte buffer, written then read.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class RegistryFriendlyByteBuf {

    /**
     * Fixed at 64 KiB; Netty buffers in Minecraft grow.
     */
    private final ByteBuffer buffer = ByteBuffer.allocate(1 << 16);

    public void writeInt(int value) {
        buffer.putInt(value);
    }

    public void writeBytes(byte[] bytes) {
        buffer.put(bytes);
    }

    public int readInt() {
        return buffer.getInt();
    }

    public byte[] readBytes(int length) {
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return bytes;
    }

    /** Ends writing: what was written is read from the start. */
    public void flip() {
        buffer.flip();
    }
}
