package com.lanvitra.elitemobs.mobconstructor.mobdata.aggressivemobs;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import org.bukkit.entity.EntityType;

/**
 * The properties of an entity type that can become an elite mob.
 */
public class EliteMobProperties {
    private static final Map<EntityType, EliteMobProperties> PLUGIN_DATA = new EnumMap<>(EntityType.class);

    static {
        for (EntityType entityType : List.of(EntityType.ZOMBIE, EntityType.SKELETON, EntityType.SPIDER,
                EntityType.CREEPER))
            PLUGIN_DATA.put(entityType, new EliteMobProperties(entityType));
    }

    @Getter
    private final EntityType entityType;

    private EliteMobProperties(EntityType entityType) {
        this.entityType = entityType;
    }

    /** The properties of the entity type, or null when it cannot be elite. */
    public static EliteMobProperties getPluginData(EntityType entityType) {
        return PLUGIN_DATA.get(entityType);
    }
}
