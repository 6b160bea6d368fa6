// Stand-in for Brigadier's suggestions: the completions offered for the last word.
package com.mojang.brigadier.suggestion;

import java.util.List;

public record Suggestions(List<String> getList) {}
