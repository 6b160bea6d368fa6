package com.mirivio.mirivio;

import com.mirivio.mirivio.network.CardNetwork;
import com.mojang.logging.LogUtils;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.slf4j.Logger;

/**
 * Mirivio mod entry point: registers the data attachments, the network payloads, the commands
 * and the event listeners that drive the night-card boons.
 */
@Mod(Mirivio.MODID)
public class Mirivio {

    public static final String MODID = "mirivio";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Mirivio(IEventBus modEventBus, ModContainer modContainer) {
        ModAttachments.register(modEventBus);
        // Payload registration goes on the mod bus; gameplay and command events go on the game
        // bus.
        modEventBus.addListener(CardNetwork::register);
        NeoForge.EVENT_BUS.addListener(CardManager::onSleepFinished);
        NeoForge.EVENT_BUS.addListener(MirivioCommand::register);
        NeoForge.EVENT_BUS.addListener(Mirivio::onLoggedIn);
        NeoForge.EVENT_BUS.addListener(Mirivio::onClone);
        NeoForge.EVENT_BUS.addListener(Mirivio::onChangedDimension);

        LOGGER.info("Mirivio loaded");
    }

    // Transient attribute modifiers do not survive the ServerPlayer recreation that happens on
    // respawn (onClone) or a dimension change, so the active boon's effects must be reapplied.
    // The choice itself is persisted on the player data attachment and is kept by copyOnDeath.
    private static void onLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            CardManager.restoreBoon(player);
        }
    }

    private static void onClone(PlayerEvent.Clone event) {
        // Clone fires for the new player instance; the attachment has already been copied by
        // copyOnDeath at this point.
        if (event.getEntity() instanceof ServerPlayer player) {
            CardManager.restoreBoon(player);
        }
    }

    private static void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            CardManager.restoreBoon(player);
        }
    }
}
