package com.lanvitra.elitemobs.config.translations;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The translation of translations.yml in the data folder: its "language" (english when absent) and its
 * "translations", each an "english" text with its "translated" text.
 */
public final class TranslationsConfig {
    @Getter
    private static boolean english = true;
    private static Map<String, String> translations = Map.of();

    private TranslationsConfig() {
    }

    public static void load(File dataFolder) {
        YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(dataFolder, "translations.yml"));
        english = config.getString("language", "english").equalsIgnoreCase("english");
        Map<String, String> loaded = new HashMap<>();
        for (Map<?, ?> translation : config.getMapList("translations"))
            if (translation.get("english") != null && translation.get("translated") != null)
                loaded.put(translation.get("english").toString(), translation.get("translated").toString());
        translations = loaded;
    }

    /** The translated text, or the text itself when it has no translation. */
    public static String translateText(String text) {
        return translations.getOrDefault(text, text);
    }
}
