/*
 * Wires up the two boon payloads on one versioned registrar. The offer payload travels server to
 * client and opens the pick screen. The choice payload travels client to server and hands the
 * chosen id to CardManager. Both handlers defer their work through enqueueWork, so it runs on the
 * game's main thread rather than the network thread.
 */
package com.mirivio.mirivio.network;

import com.mirivio.mirivio.CardManager;
import com.mirivio.mirivio.client.CardPicker;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Registers payload handlers. */
public final class CardNetwork {

	/**
	 * The registrar is created with this version string, so both sides must declare the same value
	 * for these payloads to match.
	 */
	private static final String VERSION = "1";

	private CardNetwork() {}

	public static void register(RegisterPayloadHandlersEvent event) {
		PayloadRegistrar r = event.registrar(VERSION);
		r.playToClient(OfferCardsPayload.TYPE, OfferCardsPayload.STREAM_CODEC,
				CardNetwork::onOffer);
		r.playToServer(ChooseCardPayload.TYPE, ChooseCardPayload.STREAM_CODEC,
				CardNetwork::onChoose);
	}

	// Client-side: a pick screen to present
	private static void onOffer(OfferCardsPayload payload, IPayloadContext ctx) {
		ctx.enqueueWork(() -> CardPicker.open(payload));
	}

	// Server-side: the chosen boon carried by this payload
	private static void onChoose(ChooseCardPayload payload, IPayloadContext ctx) {
		ctx.enqueueWork(() -> {
			// The choice is applied only when the sending player is a ServerPlayer; in any other
			// case it is dropped without a reply.
			if (ctx.player() instanceof ServerPlayer sp)
				CardManager.choose(sp, payload.cardId());
		});
	}
}
