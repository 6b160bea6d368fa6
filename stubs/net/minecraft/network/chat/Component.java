// Stand-in for Minecraft's text component.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public interface Component {

    static MutableComponent literal(String text) {
        return new MutableComponent(text, false);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(key, true);
    }

    /** The text with translation keys resolved through the loaded language. */
    String getString();

    boolean hasStyle(ChatFormatting format);

    MutableComponent copy();
}
