/*
 * Stands for a package file with metaPackage true; it adds nothing beyond the fields every package
 * holds.
 */
package com.lanvitra.elitemobs.dungeons;

import com.lanvitra.elitemobs.config.contentpackages.ContentPackagesConfigFields;

/**
 * A collection of other content packages.
 */
public class MetaPackage extends EMPackage {
    public MetaPackage(ContentPackagesConfigFields contentPackagesConfigFields) {
        super(contentPackagesConfigFields);
    }
}
