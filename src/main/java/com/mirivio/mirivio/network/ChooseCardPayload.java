/*
 * Carries a single string, the id of the chosen boon, from client to server. The TYPE identifier
 * links each received packet to the handler that CardNetwork registers for it.
 */
package com.mirivio.mirivio.network;

import com.mirivio.mirivio.Mirivio;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Client -> Server: the player's chosen boon.
 */
public record ChooseCardPayload(String cardId) implements CustomPacketPayload {

	public static final Type<ChooseCardPayload> TYPE = new Type<>(
			Identifier.fromNamespaceAndPath(Mirivio.MODID, "choose_boon"));

	/**
	 * The codec writes and reads exactly one UTF-8 string and rebuilds the record through its
	 * canonical constructor.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ChooseCardPayload> STREAM_CODEC =
			StreamCodec.composite(
					ByteBufCodecs.STRING_UTF8, ChooseCardPayload::cardId,
					ChooseCardPayload::new);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
