package com.lanvitra.elitemobs.config.contentpackages;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One content package file: a dungeon, arena or other combat content, or a collection of other packages.
 */
@Getter
public class ContentPackagesConfigFields {
    private final String filename;
    private final String name;
    private final boolean enabled;
    private final boolean metaPackage;
    /** The file names of the packages a collection holds, or null when absent. */
    private final List<String> containedPackages;
    /** Null when absent or not a size's name. */
    private final DungeonSizeCategory dungeonSizeCategory;
    private final int contentLevel;
    private final boolean listedInTeleports;
    private final boolean enchantmentChallenge;

    public ContentPackagesConfigFields(String filename, YamlConfiguration config) {
        this.filename = filename;
        this.name = config.getString("name");
        this.enabled = config.getBoolean("enabled", false);
        this.metaPackage = config.getBoolean("metaPackage", false);
        this.containedPackages = config.contains("containedPackages") ? config.getStringList("containedPackages") : null;
        String size = config.getString("dungeonSizeCategory");
        this.dungeonSizeCategory = Arrays.stream(DungeonSizeCategory.values())
                .filter(category -> category.name().equalsIgnoreCase(size)).findFirst().orElse(null);
        this.contentLevel = config.getInt("contentLevel", 0);
        this.listedInTeleports = config.getBoolean("listedInTeleports", true);
        this.enchantmentChallenge = config.getBoolean("enchantmentChallenge", false);
    }

    public enum DungeonSizeCategory {
        ADVENTURE,
        LAIR,
        MINIDUNGEON,
        SANCTUM,
        DUNGEON,
        RAID,
        REALM,
        ARENA,
        OTHER
    }
}
