package com.mirivio.mirivio.client;

import com.mirivio.mirivio.network.OfferCardsPayload;

import net.minecraft.client.Minecraft;

/** Small client-only helper that opens the {@link CardScreen}. */
public final class CardPicker {

    private CardPicker() {}

    public static void open(OfferCardsPayload payload) {
        // Must run on the client thread, as it replaces the current screen.
        Minecraft.getInstance().setScreenAndShow(new CardScreen(payload));
    }
}
