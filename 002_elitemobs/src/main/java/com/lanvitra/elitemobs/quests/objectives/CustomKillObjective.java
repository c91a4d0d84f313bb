package com.lanvitra.elitemobs.quests.objectives;

import lombok.Getter;

/**
 * Kill a custom boss a number of times.
 */
public class CustomKillObjective extends Objective {
    @Getter
    private final String customBossFilename;

    public CustomKillObjective(String customBossFilename, int targetAmount, int questLevel) {
        super(targetAmount, null);
        this.customBossFilename = customBossFilename;
    }
}
