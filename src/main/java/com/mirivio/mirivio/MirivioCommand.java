/*
 * Registers an operator-only /mirivio command tree whose apply, clear and roll branches act on the
 * executing player through CardManager, and whose list branch prints the known card ids grouped by
 * type. The executors apply, clear and roll need a player source; list runs from any source,
 * including the console. Each executor returns 1 on success and 0 on failure, which is Brigadier's
 * result count.
 */
package com.mirivio.mirivio;

import com.mirivio.mirivio.card.Card;
import com.mirivio.mirivio.card.CardType;
import com.mirivio.mirivio.card.Cards;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Locale;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * Operator commands, used as an admin/testing shortcut so cards can be tested without having
 * to sleep a night for each one. Requires game-master permission.
 */
public final class MirivioCommand {

    /** Tab-completes every known card id. */
    private static final SuggestionProvider<CommandSourceStack> CARD_IDS =
            (ctx, builder) -> SharedSuggestionProvider.suggest(Cards.ids(), builder);

    private MirivioCommand() {}

    public static void register(RegisterCommandsEvent event) {
        // The permission check sits on the root literal, so it gates every subcommand at once; the
        // card argument is a single unquoted word, so input stops at the first space.
        event.getDispatcher().register(Commands.literal("mirivio")
                .requires(s -> s.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER))
                .then(Commands.literal("apply")
                        .then(Commands.argument("card", StringArgumentType.word())
                                .suggests(CARD_IDS)
                                .executes(MirivioCommand::apply)))
                .then(Commands.literal("clear").executes(MirivioCommand::clear))
                .then(Commands.literal("roll").executes(MirivioCommand::roll))
                .then(Commands.literal("list").executes(MirivioCommand::list)));
    }

    private static int apply(CommandContext<CommandSourceStack> ctx) {
        CommandSourceStack src = ctx.getSource();
        // getPlayer yields null for non-player sources such as the server console, so the check
        // below turns that case into a failure message.
        ServerPlayer player = src.getPlayer();
        if (player == null) {
            src.sendFailure(Component.literal("[Mirivio] Run this as a player."));
            return 0;
        }
        String id = StringArgumentType.getString(ctx, "card");
        // applyById clears any current boon before applying the new one; a null result means the
        // id matched no card.
        Card card = CardManager.applyById(player, id);
        if (card == null) {
            src.sendFailure(Component.literal("[Mirivio] Unknown card: " + id));
            return 0;
        }
        // The false flag keeps the confirmation from being echoed to other operators.
        src.sendSuccess(() -> Component.literal("[Mirivio] Applied ").append(Component.translatable(card.nameKey())), false);
        return 1;
    }

    private static int clear(CommandContext<CommandSourceStack> ctx) {
        CommandSourceStack src = ctx.getSource();
        ServerPlayer player = src.getPlayer();
        if (player == null) {
            src.sendFailure(Component.literal("[Mirivio] Run this as a player."));
            return 0;
        }
        // takeBoon is idempotent, so this reports success even when no boon was active.
        CardManager.takeBoon(player);
        src.sendSuccess(() -> Component.literal("[Mirivio] Boon cleared."), false);
        return 1;
    }

    private static int roll(CommandContext<CommandSourceStack> ctx) {
        CommandSourceStack src = ctx.getSource();
        ServerPlayer player = src.getPlayer();
        if (player == null) {
            src.sendFailure(Component.literal("[Mirivio] Run this as a player."));
            return 0;
        }
        // No chat confirmation is sent here; roll drops the current boon and the new hand reaches
        // the player as a network payload.
        CardManager.roll(player);
        return 1;
    }

    private static int list(CommandContext<CommandSourceStack> ctx) {
        CommandSourceStack src = ctx.getSource();
        for (CardType type : CardType.values()) {
            StringBuilder ids = new StringBuilder();
            for (Card c : Cards.of(type)) {
                // The separator goes only between ids, so a type with ids a and b gives "a, b",
                // and a type with no cards gives an empty list after its name.
                if (ids.length() > 0) {
                    ids.append(", ");
                }
                ids.append(c.id());
            }
            String line = type.name().toLowerCase(Locale.ROOT) + ": " + ids;
            src.sendSuccess(() -> Component.literal("[Mirivio] " + line), false);
        }
        return 1;
    }
}
