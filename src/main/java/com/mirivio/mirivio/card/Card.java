package com.mirivio.mirivio.card;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;

/**
 * A boon card. The mechanical effects come from {@link #modifiers()} and
 * {@link #buffs()}; the {@link #icon()} item is drawn on the card in the pick panel.
 *
 * <p>Display strings are resolved from the {@link #nameKey()}, {@link #descKey()} and
 * {@link #flavorKey()} translation keys, while the card's identity is its string id.
 */
public record Card(
        String id,
        CardType type,
        CardRarity rarity,
        Item icon,
        List<CardModifier> modifiers,
        List<CardBuff> buffs) {

    /** An attribute modifier granted by the card. */
    public record CardModifier(
            Holder<Attribute> attribute,
            double amount,
            AttributeModifier.Operation operation) {}

    /** A potion effect granted by the card, at the given amplifier. */
    public record CardBuff(Holder<MobEffect> effect, int amplifier) {}

    /** Translation key for the card title. */
    public String nameKey() {
        // The id is embedded unchanged, so "windstep" resolves to boon.mirivio.windstep.name;
        // renaming an id also renames all three of its lang keys.
        return "boon.mirivio." + id + ".name";
    }

    /** Translation key for the mechanical summary line. */
    public String descKey() {
        // Same prefix and id as the name key, differing only in the suffix, so all three keys for
        // a card always sit side by side in the lang file.
        return "boon.mirivio." + id + ".desc";
    }

    /** Translation key for the flavour line. */
    public String flavorKey() {
        // Read only while the card is hovered, for the italic line below the row.
        return "boon.mirivio." + id + ".flavor";
    }
}
