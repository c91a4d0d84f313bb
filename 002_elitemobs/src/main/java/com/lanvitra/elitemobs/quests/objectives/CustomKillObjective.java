package com.lanvitra.elitemobs.quests.objectives;

import lombok.Getter;

/**
 * Kill a custom boss a number of times. The boss is spawned at the quest's level.
 */
public class CustomKillObjective extends Objective {
    @Getter
    private final String customBossFilename;
    private final int questLevel;

    public CustomKillObjective(String customBossFilename, int targetAmount, int questLevel) {
        super(targetAmount, null);
        this.customBossFilename = customBossFilename;
        this.questLevel = questLevel;
    }
}
