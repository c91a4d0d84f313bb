/*
 * Maps each dungeon size to its teleport group name: the built-in names until load, then each
 * size's configured name with the built-in one as fallback.
 */
package com.lanvitra.elitemobs.config.menus.premade;

import com.lanvitra.elitemobs.config.contentpackages.ContentPackagesConfigFields.DungeonSizeCategory;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The player status menu of player_status_menu.yml in the data folder: the names of the teleport page's
 * size groups, under "teleportGroupNames".
 */
public final class PlayerStatusMenuConfig {
    /**
     * Has an entry for all nine sizes, so every fallback lookup finds a name.
     */
    private static final Map<DungeonSizeCategory, String> DEFAULT_NAMES = Map.of(
            DungeonSizeCategory.ADVENTURE, "Adventures",
            DungeonSizeCategory.LAIR, "Lairs",
            DungeonSizeCategory.MINIDUNGEON, "Minidungeons",
            DungeonSizeCategory.SANCTUM, "Sanctums",
            DungeonSizeCategory.DUNGEON, "Dungeons",
            DungeonSizeCategory.RAID, "Raids",
            DungeonSizeCategory.REALM, "Realms",
            DungeonSizeCategory.ARENA, "Arenas",
            DungeonSizeCategory.OTHER, "Other");
    private static Map<DungeonSizeCategory, String> teleportGroupNames = DEFAULT_NAMES;

    private PlayerStatusMenuConfig() {
    }

    public static void load(File dataFolder) {
        YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(dataFolder, "player_status_menu.yml"));
        // Filled in full before the field is swapped, so a lookup during load still sees the
        // previous complete map.
        Map<DungeonSizeCategory, String> names = new EnumMap<>(DungeonSizeCategory.class);
        for (DungeonSizeCategory size : DungeonSizeCategory.values())
            names.put(size, config.getString("teleportGroupNames." + size.name(), DEFAULT_NAMES.get(size)));
        teleportGroupNames = names;
    }

    public static String getTeleportGroupName(DungeonSizeCategory size) {
        return teleportGroupNames.get(size);
    }
}
