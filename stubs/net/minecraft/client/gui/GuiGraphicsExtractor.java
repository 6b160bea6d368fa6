// Stand-in for Minecraft's GUI graphics: paints onto a java.awt BufferedImage at a GUI scale.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {

    private final Graphics2D g;

    public GuiGraphicsExtractor(BufferedImage image, int guiScale) {
        g = image.createGraphics();
        g.scale(guiScale, guiScale);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
    }

    public void fill(int x1, int y1, int x2, int y2, int argb) {
        g.setColor(new Color(argb, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void outline(int x, int y, int width, int height, int argb) {
        fill(x, y, x + width, y + 1, argb);
        fill(x, y + height - 1, x + width, y + height, argb);
        fill(x, y + 1, x + 1, y + height - 1, argb);
        fill(x + width - 1, y + 1, x + width, y + height - 1, argb);
    }

    public void text(Font font, Component text, int x, int y, int argb, boolean shadow) {
        text(font, FormattedCharSequence.of(text), x, y, argb, shadow);
    }

    /** Draws a line with its top at {@code y}; the shadow is the colour darkened to a quarter, 1 px off. */
    public void text(Font font, FormattedCharSequence line, int x, int y, int argb, boolean shadow) {
        // Text is drawn with an 8-point java.awt sans-serif font, so widths and placement only
        // approximate the game's own font.
        g.setFont(font.awtFont(line.bold(), line.italic()));
        if (shadow) {
            g.setColor(new Color((argb & 0xFF000000) | ((argb & 0xFCFCFC) >> 2), true));
            g.drawString(line.text(), x + 1, y + 8);
        }
        g.setColor(new Color(argb, true));
        g.drawString(line.text(), x, y + 7);
    }

    /** Draws the classpath texture {@code assets/<namespace>/<path>} scaled over the rectangle; magenta when missing. */
    public void blit(Identifier texture, int x1, int y1, int x2, int y2, float u0, float u1, float v0, float v1) {
        String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
        try (InputStream in = GuiGraphicsExtractor.class.getClassLoader().getResourceAsStream(path)) {
            BufferedImage image = in == null ? null : ImageIO.read(in);
            if (image == null) {
                // This is a solid magenta fill, while the game shows its magenta-and-black missing
                // texture.
                fill(x1, y1, x2, y2, 0xFFFF00FF);
                return;
            }
            int w = image.getWidth();
            int h = image.getHeight();
            g.drawImage(image, x1, y1, x2, y2, Math.round(u0 * w), Math.round(v0 * h), Math.round(u1 * w),
                    Math.round(v1 * h), null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Draws an item as a 16 px grey square labelled with its id's initials. */
    public void item(ItemStack stack, int x, int y) {
        // The game renders the item's model here instead.
        fill(x, y, x + 16, y + 16, 0xFF8B8B8B);
        StringBuilder label = new StringBuilder();
        for (String part : stack.item().id().split("_")) {
            label.append(Character.toUpperCase(part.charAt(0)));
        }
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 6));
        g.setColor(Color.WHITE);
        g.drawString(label.toString(), x + 2, y + 11);
    }
}
