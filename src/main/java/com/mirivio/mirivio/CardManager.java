package com.mirivio.mirivio;

import com.mirivio.mirivio.card.Card;
import com.mirivio.mirivio.card.CardType;
import com.mirivio.mirivio.card.Cards;
import com.mirivio.mirivio.network.OfferCardsPayload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.event.level.SleepFinishedTimeEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Runs the night-card draw: a player who sleeps through a night gets a hand of cards, one per
 * card type, and wakes to pick one. The whole hand travels to the client in one
 * {@link OfferCardsPayload}, drawn here on the server.
 */
public final class CardManager {

    /**
     * Each player's pending hand, keyed by UUID (avoids any reliance on the volatile
     * ServerPlayer instance). It is removed when the player picks and replaced when a new hand
     * is drawn. Survives ServerPlayer recreation on respawn/dimension-change since the UUID is
     * stable.
     */
    private static final Map<UUID, List<Card>> PENDING = new HashMap<>();

    private CardManager() {}

    /** When the players' true sleep finishes a night, hand everyone still asleep their cards. */
    public static void onSleepFinished(SleepFinishedTimeEvent event) {
        // Sleep can finish during a thunderstorm in daytime, whose clouds make the sky count as
        // dark; only a dark sky after dusk on the day's clock counts as a night for a draw.
        if (!(event.getLevel() instanceof ServerLevel level) || !level.isDarkOutside()
                || level.getDayTime() % 24000L < 12000L) {
            return;
        }
        for (ServerPlayer player : level.players()) {
            // Only players still in bed when the night ends are offered a hand, not everyone in
            // the level.
            if (player.isSleeping()) {
                offerBoon(player);
            }
        }
    }

    /**
     * Drops any existing boon, then draws one card from each type and sends them all to the
     * client.
     */
    private static void offerBoon(ServerPlayer player) {
        // A new night replaces whatever boon was active (one boon at a time).
        takeBoon(player);
        // The payload below reads exactly three cards, so this relies on CardType having at least
        // three values.
        List<Card> offer = new ArrayList<>(CardType.values().length);
        for (CardType type : CardType.values()) {
            offer.add(Cards.draw(type, player.getRandom()));
        }
        // Replacing any older hand means only the latest draw can be chosen.
        PENDING.put(player.getUUID(), offer);
        PacketDistributor.sendToPlayer(player,
                new OfferCardsPayload(offer.get(0).id(), offer.get(1).id(), offer.get(2).id()));
    }

    /** Applies the chosen pending card. No-op if there is no hand or the card isn't in it. */
    public static void choose(ServerPlayer player, String cardId) {
        // The hand is removed before validation, so any choice, valid or not, uses up the offer; a
        // second or forged pick is ignored.
        List<Card> offer = PENDING.remove(player.getUUID());
        if (offer == null) {
            return;
        }
        Card card = Cards.byId(cardId);
        // The card must be in this player's hand, so the client can't pick an arbitrary card id.
        if (card == null || !offer.contains(card)) {
            return;
        }
        // An operator may have applied a boon since the hand was drawn; it goes first, as in
        // applyById, so only one boon is ever active.
        takeBoon(player);
        // The id is stored before the effects are applied so that restoreBoon can rebuild them
        // from the attachment alone.
        player.setData(ModAttachments.ACTIVE_BOON.get(), card.id());
        CardEffects.apply(player, card);
        player.sendSystemMessage(Component.literal("[Mirivio] ").append(Component.translatable(card.nameKey())));
    }

    /** Removes the active boon: clears its modifiers/buffs and forgets it. Idempotent. */
    public static void takeBoon(ServerPlayer player) {
        // An empty or unknown stored id yields no card, so there is nothing to clear but the id is
        // still reset.
        Card active = Cards.byId(player.getData(ModAttachments.ACTIVE_BOON.get()));
        if (active != null) {
            CardEffects.clear(player, active);
        }
        player.setData(ModAttachments.ACTIVE_BOON.get(), "");
    }

    /** Drops the boon, draws a fresh hand (one card per type), and sends it to the client. */
    public static void roll(ServerPlayer player) {
        offerBoon(player);
    }

    /**
     * Admin helper: forces a specific card active (replacing any current boon) and returns it, or
     * {@code null} if the id is unknown. Routes through {@link #takeBoon} so the previous boon's
     * effects are cleanly reversed and only one boon is ever active.
     */
    public static Card applyById(ServerPlayer player, String cardId) {
        Card card = Cards.byId(cardId);
        if (card == null) {
            return null;
        }
        // The old boon is cleared before the new one is stored, otherwise its effects would remain
        // and could no longer be identified for removal.
        takeBoon(player);
        player.setData(ModAttachments.ACTIVE_BOON.get(), card.id());
        CardEffects.apply(player, card);
        return card;
    }

    /**
     * Reapplies the persisted active boon after a login, respawn or dimension change. Transient
     * attribute modifiers are not preserved across ServerPlayer recreation, so without this the
     * effects would be silently lost even though the choice is remembered.
     */
    public static void restoreBoon(ServerPlayer player) {
        // Reapplying is harmless when the effects are still present, because modifier ids are
        // stable and effects are overwritten.
        Card active = Cards.byId(player.getData(ModAttachments.ACTIVE_BOON.get()));
        if (active != null) {
            CardEffects.apply(player, active);
        }
    }
}
