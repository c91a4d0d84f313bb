package com.lanvitra.elitemobs.quests.objectives;

import lombok.Getter;

/**
 * Complete the arena of the arena file.
 */
public class ArenaObjective extends Objective {
    @Getter
    private final String arenaFilename;

    ArenaObjective(String arenaFilename, String objectiveName) {
        super(1, objectiveName);
        this.arenaFilename = arenaFilename;
    }
}
