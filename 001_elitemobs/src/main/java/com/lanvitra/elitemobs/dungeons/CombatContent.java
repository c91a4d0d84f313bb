package com.lanvitra.elitemobs.dungeons;

import com.lanvitra.elitemobs.config.contentpackages.ContentPackagesConfigFields;

/**
 * A package of content to fight through, from its lowest level.
 */
public class CombatContent extends EMPackage {
    public CombatContent(ContentPackagesConfigFields contentPackagesConfigFields) {
        super(contentPackagesConfigFields);
    }

    public int getLowestLevel() {
        return getContentPackagesConfigFields().getContentLevel();
    }
}
