package com.lanvitra.elitemobs.config.customquests;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The custom quest files of the data folder's custom_quests folder, by file name.
 */
public final class CustomQuestsConfig {
    @Getter
    private static Map<String, CustomQuestsConfigFields> customQuests = Map.of();

    private CustomQuestsConfig() {
    }

    /** Replaces the loaded quests with the .yml files of the custom_quests folder. */
    public static void load(File dataFolder) {
        Map<String, CustomQuestsConfigFields> quests = new HashMap<>();
        File[] files = new File(dataFolder, "custom_quests").listFiles((folder, name) -> name.endsWith(".yml"));
        if (files != null)
            for (File file : files)
                quests.put(file.getName(),
                        new CustomQuestsConfigFields(file.getName(), YamlConfiguration.loadConfiguration(file)));
        customQuests = quests;
    }
}
