// Stand-in for Minecraft's font: measures and word-wraps with the java.awt metrics it draws with.
package net.minecraft.client.gui;

import java.awt.font.FontRenderContext;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {

    private static final java.awt.Font BASE = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

    /** The java.awt font for a style; GuiGraphicsExtractor draws with the same one. */
    public java.awt.Font awtFont(boolean bold, boolean italic) {
        return BASE.deriveFont((bold ? java.awt.Font.BOLD : 0) | (italic ? java.awt.Font.ITALIC : 0));
    }

    public int width(Component text) {
        return width(FormattedCharSequence.of(text));
    }

    public int width(FormattedCharSequence line) {
        return width(line.text(), line.bold(), line.italic());
    }

    private int width(String text, boolean bold, boolean italic) {
        return (int) Math.ceil(awtFont(bold, italic).getStringBounds(text, CONTEXT).getWidth());
    }

    /** Word-wraps the text into lines no wider than {@code maxWidth}; a longer single word stays whole. */
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        FormattedCharSequence whole = FormattedCharSequence.of(text);
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = "";
        // Only spaces break lines here; Minecraft also breaks at a newline.
        for (String word : whole.text().split(" ")) {
            String wider = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && width(wider, whole.bold(), whole.italic()) > maxWidth) {
                lines.add(new FormattedCharSequence(line, whole.bold(), whole.italic()));
                wider = word;
            }
            line = wider;
        }
        lines.add(new FormattedCharSequence(line, whole.bold(), whole.italic()));
        return lines;
    }
}
