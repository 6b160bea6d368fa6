package com.mirivio.mirivio;

import com.mirivio.mirivio.card.Card;

import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;

/**
 * Grants and removes the attribute modifiers and status effects that a drawn card carries.
 * Encapsulating every grant of a card in one place is what makes the boon trivially
 * reversible: clearing a card removes all of its modifiers and effects through the exact inverse
 * operation.
 *
 * Attribute modifiers use stable identifiers derived from the attribute, so reapplying a card (or
 * restoring a boon after login, respawn or dimension change) replaces the previous modifier with
 * the same id rather than stacking a duplicate. Status effects are applied with a duration of -1
 * (infinite) so they persist until the boon is cleared.
 */
public final class CardEffects {

    private CardEffects() {}

    /** Applies every modifier and status effect of {@code card} to {@code player}. */
    public static void apply(Player player, Card card) {
        // Modifiers are applied before buffs, and clear walks them in the same order, so one card
        // is always undone by the exact inverse of its grant.
        for (Card.CardModifier mod : card.modifiers()) {
            AttributeInstance inst = player.getAttribute(mod.attribute());
            // An attribute the player entity lacks is skipped rather than failing, so a card may
            // name attributes that only some entities carry.
            if (inst != null) {
                // Transient modifiers are not saved with the player, which is why the boon must be
                // reapplied on login, respawn and dimension change.
                inst.addOrUpdateTransientModifier(new AttributeModifier(modifierId(mod), mod.amount(), mod.operation()));
            }
        }

        for (Card.CardBuff buff : card.buffs()) {
            // duration -1 = infinite, ambient=false, visible=false (no particles), showIcon=true
            player.addEffect(new MobEffectInstance(buff.effect(), -1, buff.amplifier(), false, false, true));
        }
    }

    /** Removes every modifier and status effect of {@code card} from {@code player}. */
    public static void clear(Player player, Card card) {
        for (Card.CardModifier mod : card.modifiers()) {
            AttributeInstance inst = player.getAttribute(mod.attribute());
            if (inst != null) {
                inst.removeModifier(modifierId(mod));
            }
        }

        for (Card.CardBuff buff : card.buffs()) {
            // Removes the effect by type regardless of its source, so a same-typed effect from
            // elsewhere is removed too.
            player.removeEffect(buff.effect());
        }
    }

    /** A stable, per-attribute modifier id so re-applying replaces instead of stacking. */
    private static Identifier modifierId(Card.CardModifier mod) {
        // Ids come only from the attribute path, so two modifiers of one card on the same
        // attribute share an id and the later one replaces the earlier.
        String attr = mod.attribute().unwrapKey()
                .map(k -> k.identifier().getPath())
                .orElse("unknown");
        // Flatten the attribute path into a single segment.
        String safe = attr.replace('.', '_').replace('/', '_');
        return Identifier.fromNamespaceAndPath(Mirivio.MODID, "boon_" + safe);
    }
}
