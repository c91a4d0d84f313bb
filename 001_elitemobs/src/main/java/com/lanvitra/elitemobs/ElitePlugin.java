/*
 * Enables the plug-in by loading item settings, translations, menu names, content packages, custom
 * quests, class forms and Lua powers from the data folder. It then registers the item placement
 * listener and logs how many of each were loaded. Each loader replaces its own static state, so
 * the counts logged at the end read what this enable just loaded.
 */
package com.lanvitra.elitemobs;

import com.lanvitra.elitemobs.advancedcombat.content.ClassFormRegistry;
import com.lanvitra.elitemobs.config.ItemSettingsConfig;
import com.lanvitra.elitemobs.config.customquests.CustomQuestsConfig;
import com.lanvitra.elitemobs.config.menus.premade.PlayerStatusMenuConfig;
import com.lanvitra.elitemobs.config.translations.TranslationsConfig;
import com.lanvitra.elitemobs.dungeons.EMPackage;
import com.lanvitra.elitemobs.items.PlaceEventPrevent;
import com.lanvitra.elitemobs.powers.lua.LuaPowerLoader;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class. Each enable loads the data folder's files again, replacing what was loaded.
 */
public class ElitePlugin extends JavaPlugin {

    @Override
    public void onEnable() {
        ItemSettingsConfig.load(getDataFolder());
        TranslationsConfig.load(getDataFolder());
        PlayerStatusMenuConfig.load(getDataFolder());
        EMPackage.load(getDataFolder());
        CustomQuestsConfig.load(getDataFolder());
        ClassFormRegistry.load();
        try {
            // onEnable cannot throw a checked exception, so an unreadable power file is rethrown
            // unchecked. Enable then stops before the listener is registered or the summary is
            // logged.
            LuaPowerLoader.load(getDataFolder());
        } catch (IOException unreadable) {
            throw new UncheckedIOException(unreadable);
        }
        Bukkit.getPluginManager().registerEvents(new PlaceEventPrevent(), this);
        getLogger().info("Enabled with " + EMPackage.getEmPackages().size() + " content packages, "
                + CustomQuestsConfig.getCustomQuests().size() + " custom quests, "
                + ClassFormRegistry.getClassForms().size() + " class forms and "
                + LuaPowerLoader.getScripts().size() + " Lua powers.");
    }
}
