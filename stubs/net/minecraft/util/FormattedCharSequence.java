// Stand-in for Minecraft's formatted text line: one wrapped line with its style.
package net.minecraft.util;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public record FormattedCharSequence(String text, boolean bold, boolean italic) {

    public static FormattedCharSequence of(Component component) {
        return new FormattedCharSequence(component.getString(),
                component.hasStyle(ChatFormatting.BOLD), component.hasStyle(ChatFormatting.ITALIC));
    }
}
