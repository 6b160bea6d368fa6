// Stand-in for Brigadier's literal node builder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;

import java.util.List;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {

    private final String literal;

    protected LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    @Override
    public boolean parse(String word, CommandContext<S> context) {
        return literal.equals(word);
    }

    @Override
    public List<String> listSuggestions(CommandContext<S> context, String partial) {
        // This comparison is case-sensitive, while Brigadier compares both in lower case.
        return literal.startsWith(partial) ? List.of(literal) : List.of();
    }
}
