/*
 * End-to-end checks that feed typed lines to a fresh Main per test and match what it prints,
 * collected as one string per batch of lines. Cards are picked by clicking fixed points of the
 * 640x360 card screen. The boon helper reads the player's ACTIVE_BOON attachment, which is empty
 * while no boon is active.
 */
package com.mirivio.mirivio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mirivio.mirivio.card.CardType;
import com.mirivio.mirivio.card.Cards;
import com.mirivio.mirivio.client.CardScreen;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each job of the mod, played through the stand-in game line by line. */
class JobsTest {

    /** Where the left, middle and right card of a hand of three lie on the 640x360 screen. */
    private static final String[] CARD_CLICKS = {"click 170 200", "click 320 200", "click 470 200"};

    private Main game;

    @BeforeEach
    void newGame() {
        // The Minecraft instance is shared, so a screen left open by the previous test would carry
        // into this one.
        Minecraft.getInstance().screen = null;
        game = new Main();
    }

    private String run(String... lines) throws IOException {
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen, true));
        try {
            for (String line : lines) {
                game.run(line);
            }
        } finally {
            // Restored in finally so that a line which throws does not leave later output
            // captured.
            System.setOut(out);
        }
        return seen.toString();
    }

    private String boon() {
        return game.player().getData(ModAttachments.ACTIVE_BOON.get());
    }

    @Test
    void darkNightOffersProductionExplorationCombatAndStormOffersNothing() throws IOException {
        // The day line also turns thunder on, so this sleeps through a storm, which must open no
        // card screen.
        run("day", "sleep");
        assertNull(Minecraft.getInstance().screen);
        run("night", "sleep");
        for (int slot = 0; slot < 3; slot++) {
            assertTrue(Minecraft.getInstance().screen instanceof CardScreen);
            run(CARD_CLICKS[slot]);
            // The card clicked in slot i must be of the i-th CardType, and rolling deals a new
            // hand for the next slot.
            assertEquals(CardType.values()[slot], Cards.byId(boon()).type());
            run("/mirivio roll");
        }
    }

    @Test
    void leftClickOnCardAppliesItAndRightClickDoesNot() throws IOException {
        // The trailing 1 makes this a right-click, so the screen stays open and no boon is set.
        run("night", "sleep", "click 170 200 1");
        assertTrue(Minecraft.getInstance().screen instanceof CardScreen);
        assertEquals("", boon());
        String seen = run("click 170 200", "status");
        assertNull(Minecraft.getInstance().screen);
        // Applying the picked id again prints its display name after the Applied prefix, and the
        // click's output must already have announced that same name.
        String name = run("/mirivio apply " + boon()).replace("chat: [Mirivio] Applied ", "").strip();
        assertTrue(seen.contains("chat: [Mirivio] " + name + "\n"), seen);
        assertTrue(seen.contains("attribute ") || seen.contains("effect "), seen);
    }

    @Test
    void boonComesBackAfterRespawnRelogAndDimensionChange() throws IOException {
        run("/mirivio apply berserker");
        for (String change : new String[] {"respawn", "relog", "dimension"}) {
            String status = run(change, "status");
            assertTrue(status.contains("boon: berserker"), change + ": " + status);
            // The modifier must come back along with the boon id, giving 1.25 against a base of
            // 1.0.
            assertTrue(status.contains("attribute attack_damage: 1.2500 (base 1.0000)"), change + ": " + status);
            assertTrue(status.contains("effect strength 1"), change + ": " + status);
        }
    }

    @Test
    void commandsApplyClearRollListAndComplete() throws IOException {
        assertTrue(run("/mirivio apply windstep", "status").contains("attribute movement_speed: 0.1250"));
        String cleared = run("/mirivio clear", "status");
        assertTrue(cleared.contains("chat: [Mirivio] Boon cleared.\nboon: none\n"), cleared);
        assertFalse(cleared.contains("attribute"), cleared);
        run("/mirivio roll");
        assertTrue(Minecraft.getInstance().screen instanceof CardScreen);
        // The console may list cards and gets one line per card type, three in all.
        String list = run("console /mirivio list");
        assertTrue(list.contains("console: [Mirivio] exploration: windstep, featherfall,"), list);
        assertEquals(3, list.lines().count());
        assertEquals("completions: windstep\n", run("tab /mirivio apply wi"));
    }

    @Test
    void commandsRefuseNonGameMastersTheConsoleAndUnknownCards() throws IOException {
        // The console has no player to give a boon to, so apply is refused there.
        assertTrue(run("console /mirivio apply windstep").startsWith("error: [Mirivio] Run this as a player."));
        assertTrue(run("/mirivio apply nope").startsWith("error: [Mirivio] Unknown card: nope"));
        // After deop the player has no game-master permission, so the command fails and its
        // arguments are no longer offered for completion.
        assertTrue(run("deop", "/mirivio apply windstep").startsWith("error: "));
        assertEquals("completions: \n", run("tab /mirivio apply wi"));
        assertEquals("", boon());
    }

    @Test
    void newBoonOrNightFirstRemovesTheOldOne() throws IOException {
        String status = run("/mirivio apply miners_fury", "/mirivio apply windstep", "status");
        // Switching boons must remove miners_fury's haste effect and its block_break_speed
        // modifier.
        assertFalse(status.contains("haste") || status.contains("block_break_speed"), status);
        status = run("/mirivio apply miners_fury", "night", "sleep", "status");
        // A new night's sleep drops the active boon and its effect before dealing a new hand.
        assertTrue(status.contains("boon: none\n") && !status.contains("haste"), status);
    }
}
