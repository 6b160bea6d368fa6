// Stand-in for Minecraft's language table, filled from a lang file.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public final class Language {

    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    private Language() {}

    public static void load(Map<String, String> translations) {
        TRANSLATIONS.putAll(translations);
    }

    public static String getOrDefault(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }
}
