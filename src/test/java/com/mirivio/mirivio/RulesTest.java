/*
 * Unit checks on the card rules beneath the typed-line game: weighted drawing, choosing, dealing
 * at dawn, undoing effects and translations. One Main is built first only for its static setup,
 * which registers the mod and loads the language file. seededPlayer and hand share a seed, so the
 * tests can name cards from the hand that a roll for that player is expected to deal.
 */
package com.mirivio.mirivio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mirivio.mirivio.card.Card;
import com.mirivio.mirivio.card.CardRarity;
import com.mirivio.mirivio.card.CardType;
import com.mirivio.mirivio.card.Cards;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.neoforged.neoforge.event.level.SleepFinishedTimeEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The rules and error paths the jobs rest on. */
class RulesTest {

    @BeforeAll
    static void loadMod() {
        // The instance is thrown away, because only the class's static setup is needed.
        new Main();
    }

    /** A player whose draws follow a known seed. */
    private static ServerPlayer seededPlayer(long seed) {
        // The random is created once and captured, so successive calls to getRandom continue one
        // sequence instead of restarting it.
        RandomSource random = RandomSource.create(seed);
        return new ServerPlayer(UUID.randomUUID()) {
            @Override
            public RandomSource getRandom() {
                return random;
            }
        };
    }

    /** The hand a {@link #seededPlayer} with this seed is dealt first. */
    private static List<Card> hand(long seed) {
        RandomSource random = RandomSource.create(seed);
        // Draws one card per CardType, in declaration order, from a fresh random with the same
        // seed.
        return List.of(CardType.values()).stream().map(t -> Cards.draw(t, random)).toList();
    }

    private static String state(ServerPlayer player) {
        // Joins the attribute values and active effects into one string, so two states can be
        // compared with equals.
        return player.getAttributes().stream().map(a -> a.getValue() + ",").collect(Collectors.joining())
                + player.getActiveEffects();
    }

    @Test
    void drawKeepsToTheTypeRepeatsForASeedAndFollowsRarityWeight() {
        for (CardType type : CardType.values()) {
            for (long seed = 0; seed < 50; seed++) {
                Card card = Cards.draw(type, RandomSource.create(seed));
                assertEquals(type, card.type());
                // Two randoms with the same seed must draw the same card.
                assertEquals(card, Cards.draw(type, RandomSource.create(seed)));
            }
        }
        // Production weighs 5 commons, 4 rares and 1 epic: 300 + 120 + 10 of 430.
        RandomSource random = RandomSource.create(1);
        int epics = 0;
        for (int i = 0; i < 43_000; i++) {
            epics += Cards.draw(CardType.PRODUCTION, random).rarity() == CardRarity.EPIC ? 1 : 0;
        }
        // At 10 in 430, 43,000 draws should give about 1,000 epics, and the bounds allow 150
        // either way.
        assertTrue(epics > 850 && epics < 1150, "epic draws: " + epics);
    }

    @Test
    void chooseIgnoresNoHandAForgedIdAndASecondPick() {
        ServerPlayer player = seededPlayer(3);
        // No roll has happened yet, so the player has no hand and the choice is ignored.
        CardManager.choose(player, hand(3).get(0).id());
        assertEquals("", player.getData(ModAttachments.ACTIVE_BOON.get()));

        CardManager.roll(player);
        // This is a production card missing from the dealt hand, so its id was never offered.
        Card forged = Cards.of(CardType.PRODUCTION).stream().filter(c -> !hand(3).contains(c)).findFirst().orElseThrow();
        CardManager.choose(player, forged.id());
        assertEquals("", player.getData(ModAttachments.ACTIVE_BOON.get()));

        ServerPlayer picker = seededPlayer(4);
        CardManager.roll(picker);
        CardManager.choose(picker, hand(4).get(1).id());
        // A second choice after a pick is ignored, and the first pick stays.
        CardManager.choose(picker, hand(4).get(2).id());
        assertEquals(hand(4).get(1).id(), picker.getData(ModAttachments.ACTIVE_BOON.get()));
    }

    @Test
    void onlyPlayersStillAsleepAtDawnAreDealtAHand() {
        // The Minecraft instance is shared, so a screen left from an earlier test must not be
        // mistaken for a new one.
        Minecraft.getInstance().screen = null;
        ServerPlayer awake = seededPlayer(5);
        ServerLevel level = new ServerLevel();
        level.setDayTime(18000L);
        level.players().add(awake);
        // The player is in the level at night but never started sleeping, so the dawn event deals
        // no hand.
        CardManager.onSleepFinished(new SleepFinishedTimeEvent(level));
        assertNull(Minecraft.getInstance().screen);
        CardManager.choose(awake, hand(5).get(0).id());
        assertEquals("", awake.getData(ModAttachments.ACTIVE_BOON.get()));
    }

    @Test
    void clearUndoesApplyExactlyForEveryCard() {
        for (String id : Cards.ids()) {
            ServerPlayer player = new ServerPlayer(UUID.randomUUID());
            String before = state(player);
            CardEffects.apply(player, Cards.byId(id));
            assertNotEquals(before, state(player), id);
            // Applying twice and clearing once must still restore the exact starting state, so a
            // repeated apply may not stack anything.
            CardEffects.apply(player, Cards.byId(id));
            CardEffects.clear(player, Cards.byId(id));
            assertEquals(before, state(player), id);
        }
    }

    @Test
    void everyCardAndLabelIsTranslatedAndEveryCardHasArt() {
        for (String id : Cards.ids()) {
            Card card = Cards.byId(id);
            for (String key : List.of(card.nameKey(), card.descKey(), card.flavorKey())) {
                // An untranslated key would come back as itself.
                assertNotEquals(key, Component.translatable(key).getString());
            }
            // Each card's art is found on the classpath by the card's id.
            assertNotNull(getClass().getClassLoader().getResource("assets/mirivio/textures/gui/cards/" + id + ".png"), id);
        }
        List<String> labels = new ArrayList<>(List.of("boon.mirivio.screen.title",
                "boon.mirivio.screen.subtitle", "boon.mirivio.screen.hint"));
        // Rarity and type names need translations too, in addition to the screen's three labels.
        List.of(CardRarity.values()).forEach(r -> labels.add(r.nameKey()));
        List.of(CardType.values()).forEach(t -> labels.add(t.nameKey()));
        labels.forEach(key -> assertNotEquals(key, Component.translatable(key).getString()));
    }
}
