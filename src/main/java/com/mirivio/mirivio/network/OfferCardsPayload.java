/*
 * Carries three boon ids, one per category, from server to client so that the client can present
 * its pick screen.
 */
package com.mirivio.mirivio.network;

import com.mirivio.mirivio.Mirivio;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Server -> Client: present a pick screen with the three offered boon ids.
 */
public record OfferCardsPayload(String production, String exploration, String combat)
		implements CustomPacketPayload {

	public static final Type<OfferCardsPayload> TYPE = new Type<>(
			Identifier.fromNamespaceAndPath(Mirivio.MODID, "offer_boons"));

	/**
	 * The ids are encoded in the order production, exploration, combat, and decoded in that same
	 * order into the constructor. Reordering either the codec entries or the record components
	 * would move ids into the wrong category.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, OfferCardsPayload> STREAM_CODEC =
			StreamCodec.composite(
					ByteBufCodecs.STRING_UTF8, OfferCardsPayload::production,
					ByteBufCodecs.STRING_UTF8, OfferCardsPayload::exploration,
					ByteBufCodecs.STRING_UTF8, OfferCardsPayload::combat,
					OfferCardsPayload::new);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
