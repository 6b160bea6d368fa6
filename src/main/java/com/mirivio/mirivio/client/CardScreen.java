package com.mirivio.mirivio.client;

import com.mirivio.mirivio.Mirivio;
import com.mirivio.mirivio.card.Card;
import com.mirivio.mirivio.card.Cards;
import com.mirivio.mirivio.network.ChooseCardPayload;
import com.mirivio.mirivio.network.OfferCardsPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

/**
 * The card pick panel.
 *
 * <p>Each offered card resolves to a {@code production / exploration / combat}
 * {@link com.mirivio.mirivio.card.CardType type} and is drawn as a fixed-width
 * trading-card tile: a rarity-tinted frame around a body with a rarity title strip, a
 * type tag, an illustration panel carrying the card's item icon, then the name and its
 * description.
 *
 * <p>{@link #cardContentHeight} runs the same {@code font.split} word-wrap the renderer
 * uses and sums the same band/gap/line sizes the renderer draws with. Every card is
 * padded to the tallest measured card, and the whole block is vertically centred on the
 * screen.
 *
 * <p>Hovering a card lifts it and shows its italic flavour line below the cards.
 * Clicking a card sends the choice to the server over {@link ChooseCardPayload} and
 * closes the screen. The game is paused while the screen is open.
 */
public class CardScreen extends Screen {

    /** Fixed card width. */
    private static final int CARD_W = 132;
    /** Inner padding between the card edge and its content. */
    private static final int CARD_PAD = 8;
    /** Gap between cards. */
    private static final int GAP = 16;
    /** Vertical pitch of wrapped card text lines. */
    private static final int LINE_SPACING = 10;
    /** Height of each horizontal fill band (title strip, type tag). */
    private static final int BAND_H = 13;
    /** Item icon size inside the badge. */
    private static final int ICON = 16;
    /** Height of the card illustration panel. */
    private static final int ART_H = 65;
    /** Pixels a hovered card lifts. */
    private static final int HOVER_LIFT = 5;

    private static final int OVERLAY = 0xE006070B;
    private static final int PANEL = 0xFF12141C;
    private static final int PANEL_HOVER = 0xFF1A1E29;
    private static final int DIVIDER = 0xFF2C3140;
    private static final int TEXT = 0xFFFFFFFF;
    private static final int SUBTITLE = 0xFFC7CEDB;
    private static final int DESC = 0xFFCBD2DE;
    private static final int FLAVOR = 0xFF98A1B2;

    private final List<Card> cards = new ArrayList<>(3);

    /** Laid-out block geometry, valid after {@link #init()} runs. */
    private int cardHeight;
    private int cardsLeft;
    private int cardsTop;

    public CardScreen(OfferCardsPayload payload) {
        super(Component.translatable("boon.mirivio.screen.title"));
        // Order is fixed as production, exploration, combat; ids that do not resolve are dropped,
        // so fewer than three cards may be shown.
        Stream.of(payload.production(), payload.exploration(), payload.combat())
                .map(Cards::byId)
                .filter(Objects::nonNull)
                .forEach(cards::add);
    }

    @Override
    protected void init() {
        super.init();

        // Pad every card to the tallest measured one so all three match exactly.
        int tallest = 0;
        for (Card card : cards) {
            tallest = Math.max(tallest, cardContentHeight(card));
        }
        this.cardHeight = tallest;

        // With 3 cards the row is 3*132 + 2*16 = 428 px wide.
        int rowWidth = cards.size() * CARD_W + Math.max(0, cards.size() - 1) * GAP;
        this.cardsLeft = (this.width - rowWidth) / 2;

        // Block = heading + subtitle + cards + flavour + hint; centre it on the screen.
        int heading = 30;
        int flavour = 22;
        int hint = 12;
        int block = heading + cardHeight + flavour + hint;
        // Clamped to 6 px so the title stays on screen when the block is taller than the window.
        int top = Math.max(6, (this.height - block) / 2);
        this.cardsTop = top + heading;
    }

    /**
     * Total pixel height of a card, measured with the renderer's own wrapping. Mirrors
     * {@link #drawCard} band-for-band.
     */
    private int cardContentHeight(Card card) {
        // Each step here must match the y advances in drawCard, or text overflows the padded tile
        // or leaves a gap at the bottom.
        int textWidth = CARD_W - CARD_PAD * 2;
        int h = CARD_PAD; // top padding
        h += BAND_H + 5; // rarity strip + gap
        h += BAND_H + 6; // type tag + gap
        h += ART_H + 6; // illustration panel + margin
        // The same bold style as drawCard, since bold text is wider and can wrap into more lines.
        h += font.split(Component.translatable(card.nameKey()).withStyle(ChatFormatting.BOLD), textWidth).size()
                * LINE_SPACING;
        h += 5; // name -> divider gap
        h += 1 + 7; // divider + gap
        h += font.split(Component.translatable(card.descKey()), textWidth).size() * LINE_SPACING;
        h += CARD_PAD; // bottom padding
        return h;
    }

    @Override
    public boolean isPauseScreen() {
        return true;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(0, 0, this.width, this.height, OVERLAY);

        graphics.text(font, Component.translatable("boon.mirivio.screen.title"),
                this.width / 2 - font.width(Component.translatable("boon.mirivio.screen.title")) / 2,
                cardsTop - 30, TEXT, true);
        centered(graphics, Component.translatable("boon.mirivio.screen.subtitle"),
                this.width / 2, cardsTop - 16, SUBTITLE);

        // Paint every tile at its (lift-aware) y and remember the hovered card.
        Card hovered = null;
        for (int i = 0; i < cards.size(); i++) {
            Card card = cards.get(i);
            int cardLeft = cardsLeft + i * (CARD_W + GAP);
            // The hit test uses the unlifted position, so hovering does not move the hit box and
            // the hover does not flicker at the edge.
            boolean isHovered = isInside(mouseX, mouseY, cardLeft, cardsTop, CARD_W, cardHeight);
            int drawTop = cardsTop - (isHovered ? HOVER_LIFT : 0);
            drawCard(graphics, card, cardLeft, drawTop, isHovered);
            if (isHovered) {
                hovered = card;
            }
        }

        // Flavour of the hovered card just below the panel, then the click hint.
        int textY = cardsTop + cardHeight + 8;
        if (hovered != null) {
            centered(graphics, Component.translatable(hovered.flavorKey()).withStyle(ChatFormatting.ITALIC),
                    this.width / 2, textY, FLAVOR);
        }
        centered(graphics, Component.translatable("boon.mirivio.screen.hint"),
                this.width / 2, textY + 14, FLAVOR);

        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }

    /**
     * Paints one trading-card tile at layout slot {@code cardLeft} with its top edge at
     * {@code cardTop} (already lifted when hovered): a rarity-tinted frame around a
     * panel carrying the rarity strip, type tag, illustration with item icon, name and
     * description.
     */
    private void drawCard(GuiGraphicsExtractor graphics, Card card, int cardLeft, int cardTop, boolean hovered) {
        int frame = card.rarity().frame();

        // Rarity-tinted frame; brightened while hovered.
        int frameDraw = hovered ? brighten(frame, 1.25F) : frame;
        // The frame is 2 px wider than the panel on each side, drawn first so the panel covers its
        // middle.
        graphics.fill(cardLeft - 2, cardTop - 2, cardLeft + CARD_W + 2, cardTop + cardHeight + 2, frameDraw);
        graphics.fill(cardLeft, cardTop, cardLeft + CARD_W, cardTop + cardHeight, hovered ? PANEL_HOVER : PANEL);

        int innerLeft = cardLeft + CARD_PAD;
        int innerW = CARD_W - CARD_PAD * 2;
        int y = cardTop + CARD_PAD;

        // Rarity title strip in the rarity colour.
        graphics.fill(innerLeft, y, innerLeft + innerW, y + BAND_H, frame);
        centeredBold(graphics, Component.translatable(card.rarity().nameKey()),
                cardLeft + CARD_W / 2, y + 3, TEXT);
        y += BAND_H + 5;

        // Centered type tag on a plaque in the type's accent colour.
        Component typeLabel = Component.translatable(card.type().nameKey());
        int tagW = font.width(typeLabel) + 14;
        int tagX = cardLeft + (CARD_W - tagW) / 2;
        graphics.fill(tagX, y, tagX + tagW, y + BAND_H, card.type().accent());
        centeredBold(graphics, typeLabel, cardLeft + CARD_W / 2, y + 3, TEXT);
        y += BAND_H + 6;

        // Full-width card illustration, stretched over the whole texture.
        int artTop = y;
        Identifier artTexture = Identifier.fromNamespaceAndPath(Mirivio.MODID,
                "textures/gui/cards/" + card.id() + ".png");
        // UV 0..1 stretches the whole texture over innerW x ART_H, whatever its size.
        graphics.blit(artTexture, innerLeft, artTop, innerLeft + innerW, artTop + ART_H,
                0.0F, 1.0F, 0.0F, 1.0F);
        graphics.outline(innerLeft, artTop, innerW, ART_H, hovered ? brighten(frame, 1.25F) : frame);

        // Item medallion pinned to the illustration's bottom-right corner.
        int medallion = ICON + 6;
        // A 3 px inset keeps the 22 px medallion (icon plus 3 px on each side) flush inside the
        // art corner.
        int badgeX = innerLeft + innerW - ICON - 3;
        int badgeY = artTop + ART_H - ICON - 3;
        graphics.fill(badgeX - 3, badgeY - 3, badgeX + ICON + 3, badgeY + ICON + 3, 0xCC05070B);
        graphics.outline(badgeX - 3, badgeY - 3, medallion, medallion, DIVIDER);
        graphics.item(new ItemStack(card.icon()), badgeX, badgeY);
        y = artTop + ART_H + 6;

        // Name
        Component name = Component.translatable(card.nameKey()).withStyle(ChatFormatting.BOLD);
        for (FormattedCharSequence line : font.split(name, innerW)) {
            centeredLine(graphics, line, cardLeft + CARD_W / 2, y, TEXT);
            y += LINE_SPACING;
        }
        y += 5;

        // Divider
        graphics.fill(innerLeft, y, innerLeft + innerW, y + 1, DIVIDER);
        y += 8;

        // Description
        for (FormattedCharSequence line : font.split(Component.translatable(card.descKey()), innerW)) {
            graphics.text(font, line, innerLeft, y, DESC, true);
            y += LINE_SPACING;
        }
    }

    /** Draws {@code text} horizontally centred on {@code centerX}. */
    private void centered(GuiGraphicsExtractor graphics, Component text, int centerX, int y, int color) {
        graphics.text(font, text, centerX - font.width(text) / 2, y, color, true);
    }

    /** Draws {@code text} bold and horizontally centred on {@code centerX}. */
    private void centeredBold(GuiGraphicsExtractor graphics, Component text, int centerX, int y, int color) {
        Component bold = text.copy().withStyle(ChatFormatting.BOLD);
        graphics.text(font, bold, centerX - font.width(bold) / 2, y, color, true);
    }

    /** Draws an already-wrapped line centred on {@code centerX}. */
    private void centeredLine(GuiGraphicsExtractor graphics, FormattedCharSequence line, int centerX, int y, int color) {
        graphics.text(font, line, centerX - font.width(line) / 2, y, color, true);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Only the left button (index 0) selects a card; other buttons pass through to the
        // superclass.
        if (event.button() == 0) {
            for (int i = 0; i < cards.size(); i++) {
                int cardLeft = cardsLeft + i * (CARD_W + GAP);
                // The test uses the same unlifted rectangle as the hover test in
                // extractRenderState.
                if (isInside((int) event.x(), (int) event.y(), cardLeft, cardsTop, CARD_W, cardHeight)) {
                    // Send the choice to the server, then close.
                    ClientPacketDistributor.sendToServer(new ChooseCardPayload(cards.get(i).id()));
                    this.onClose();
                    return true;
                }
            }
        }
        return super.mouseClicked(event, doubleClick);
    }

    private static boolean isInside(int mouseX, int mouseY, int x, int y, int w, int h) {
        return mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
    }

    /** Scales an ARGB colour's RGB channels by {@code factor}, clamped to 255. */
    private static int brighten(int argb, float factor) {
        // Unsigned shift so an opaque alpha stays 0xFF instead of turning negative.
        int a = argb >>> 24;
        // Example: 0xE9 * 1.25 = 291, which clamps to 255.
        int r = Math.min(0xFF, (int) (((argb >> 16) & 0xFF) * factor));
        int g = Math.min(0xFF, (int) (((argb >> 8) & 0xFF) * factor));
        int b = Math.min(0xFF, (int) ((argb & 0xFF) * factor));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
