package com.lanvitra.elitemobs.quests.objectives;

import lombok.Getter;
import org.bukkit.entity.EntityType;

/**
 * Kill elite mobs of an entity type, of at least a level, a number of times.
 */
@Getter
public class DynamicKillObjective extends Objective {
    private final EntityType entityType;
    private final int minMobLevel;

    public DynamicKillObjective(int targetAmount, EntityType entityType, int minMobLevel) {
        super(targetAmount, null);
        this.entityType = entityType;
        this.minMobLevel = minMobLevel;
    }
}
