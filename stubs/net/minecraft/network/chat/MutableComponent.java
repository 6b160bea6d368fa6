// Stand-in for Minecraft's mutable text component: literal or translated text, styles, siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {

    private final String text;
    private final boolean translatable;
    private final EnumSet<ChatFormatting> styles = EnumSet.noneOf(ChatFormatting.class);
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        styles.add(format);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(translatable ? Language.getOrDefault(text) : text);
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    @Override
    public boolean hasStyle(ChatFormatting format) {
        return styles.contains(format);
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text, translatable);
        copy.styles.addAll(styles);
        siblings.forEach(s -> copy.siblings.add(s.copy()));
        return copy;
    }
}
