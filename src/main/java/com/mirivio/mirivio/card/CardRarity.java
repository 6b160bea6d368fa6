package com.mirivio.mirivio.card;

/**
 * Card rarity. The numeric {@link #weight()} biases how often each tier is drawn. The
 * {@link #frame()} ARGB also tints the card border and title bar in the picker.
 */
public enum CardRarity {
    /**
     * Weights are relative: in a pool of all three tiers the odds are 60:30:10 per card, not
     * percentages of the whole draw.
     */
    COMMON("common", 0xFFB9C4D0, 60),
    RARE("rare", 0xFFE9C24A, 30),
    EPIC("epic", 0xFFB06CFF, 10);

    private final String id;
    /**
     * The same value fills the title strip at full strength and the frame, which is brightened on
     * hover.
     */
    private final int frame;
    private final int weight;

    CardRarity(String id, int frame, int weight) {
        this.id = id;
        this.frame = frame;
        this.weight = weight;
    }

    public String id() {
        return id;
    }

    /** Border / title-bar colour in ARGB. */
    public int frame() {
        return frame;
    }

    /** Relative draw weight — higher means more likely to be offered. */
    public int weight() {
        return weight;
    }

    /** Lang key for the display name, e.g. {@code boon.rarity.epic}. */
    public String nameKey() {
        // Built from the short id, not the enum name, so the id strings must match the lang keys.
        return "boon.rarity." + id;
    }
}
