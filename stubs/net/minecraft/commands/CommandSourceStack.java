// Stand-in for Minecraft's command source: a player, or the console when it has none.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionSet;

public record CommandSourceStack(ServerPlayer getPlayer, PermissionSet permissions) {

    /**
     * Ignores broadcastToAdmins, unlike Minecraft, which then also tells other operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        if (getPlayer != null) {
            getPlayer.sendSystemMessage(message.get());
        } else {
            System.out.println("console: " + message.get().getString());
        }
    }

    public void sendFailure(Component message) {
        System.out.println("error: " + message.getString());
    }
}
