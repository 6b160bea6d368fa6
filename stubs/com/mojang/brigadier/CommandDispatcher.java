// Stand-in for Brigadier's dispatcher: walks the registered tree word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {

    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    /** Runs {@code input} (without a leading slash) as {@code source}. */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        String[] words = input.split(" ", -1);
        ArgumentBuilder<S, ?> node = walk(words, words.length, context);
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: " + input);
        }
        return node.getCommand().run(context);
    }

    /** What the tree offers for the last, partial word of {@code input}. */
    public List<String> getCompletions(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        String[] words = input.split(" ", -1);
        List<ArgumentBuilder<S, ?>> options = words.length == 1 ? roots : walk(words, words.length - 1, context).getArguments();
        List<String> result = new ArrayList<>();
        for (ArgumentBuilder<S, ?> option : options) {
            if (option.getRequirement().test(source)) {
                result.addAll(option.listSuggestions(context, words[words.length - 1]));
            }
        }
        return result;
    }

    private ArgumentBuilder<S, ?> walk(String[] words, int count, CommandContext<S> context) throws CommandSyntaxException {
        List<ArgumentBuilder<S, ?>> options = roots;
        ArgumentBuilder<S, ?> node = null;
        for (int i = 0; i < count; i++) {
            node = null;
            for (ArgumentBuilder<S, ?> option : options) {
                // Takes the first child, in registration order, whose requirement holds and that
                // parses, and an argument that throws ends the walk. Brigadier instead collects
                // each child's error and goes on to try the others.
                if (option.getRequirement().test(context.getSource()) && option.parse(words[i], context)) {
                    node = option;
                    break;
                }
            }
            if (node == null) {
                throw new CommandSyntaxException("Unknown command at '" + words[i] + "'");
            }
            options = node.getArguments();
        }
        return node;
    }
}
