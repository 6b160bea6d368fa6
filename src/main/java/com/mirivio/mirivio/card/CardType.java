package com.mirivio.mirivio.card;

/**
 * The three card types. Each type pulls from its own card pool, and carries an
 * {@link #accent() accent} colour used to tag the type on the card's inner panel.
 */
public enum CardType {
    /**
     * Declaration order fixes the offer order: production, exploration, combat.
     */
    PRODUCTION("production", 0xFF4FB477),
    EXPLORATION("exploration", 0xFF4E9BE0),
    COMBAT("combat", 0xFFD9564A);

    private final String id;
    private final int accent;

    CardType(String id, int accent) {
        this.id = id;
        this.accent = accent;
    }

    public String id() {
        return id;
    }

    /** Type-tag colour in ARGB. */
    public int accent() {
        // The alpha byte is 0xFF, so the tag plaque is drawn fully opaque.
        return accent;
    }

    /** Lang key for the display name, e.g. {@code boon.type.combat}. */
    public String nameKey() {
        return "boon.type." + id;
    }
}
