/*
 * Holds one switch from item_settings.yml that is true until loaded and stays true when the file
 * or key is absent.
 */
package com.lanvitra.elitemobs.config;

import java.io.File;

import lombok.Getter;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The item settings of item_settings.yml in the data folder.
 */
public final class ItemSettingsConfig {
    @Getter
    private static boolean preventCustomItemPlacement = true;

    private ItemSettingsConfig() {
    }

    public static void load(File dataFolder) {
        // Each load overwrites the previous value.
        preventCustomItemPlacement = YamlConfiguration.loadConfiguration(new File(dataFolder, "item_settings.yml"))
                .getBoolean("preventCustomItemPlacement", true);
    }
}
