package com.lanvitra.elitemobs.dungeons;

import com.lanvitra.elitemobs.config.contentpackages.ContentPackagesConfigFields;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A content package, made from its file in the data folder's content_packages folder.
 */
public abstract class EMPackage {
    @Getter
    private static Map<String, EMPackage> emPackages = Map.of();
    @Getter
    private final ContentPackagesConfigFields contentPackagesConfigFields;

    protected EMPackage(ContentPackagesConfigFields contentPackagesConfigFields) {
        this.contentPackagesConfigFields = contentPackagesConfigFields;
    }

    /**
     * Replaces the packages with the .yml files of the content_packages folder, by file name: a collection
     * for each metaPackage file, combat content for the others.
     */
    public static void load(File dataFolder) {
        Map<String, EMPackage> packages = new HashMap<>();
        File[] files = new File(dataFolder, "content_packages").listFiles((folder, name) -> name.endsWith(".yml"));
        if (files != null)
            for (File file : files) {
                ContentPackagesConfigFields fields =
                        new ContentPackagesConfigFields(file.getName(), YamlConfiguration.loadConfiguration(file));
                packages.put(file.getName(), fields.isMetaPackage() ? new MetaPackage(fields) : new CombatContent(fields));
            }
        emPackages = packages;
    }

    public boolean isInstalled() {
        return contentPackagesConfigFields.isEnabled();
    }
}
