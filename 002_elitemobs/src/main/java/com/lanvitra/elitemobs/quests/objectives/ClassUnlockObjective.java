package com.lanvitra.elitemobs.quests.objectives;

import lombok.Getter;

/**
 * Unlock a class form by talking to the NPC that teaches it.
 */
@Getter
public class ClassUnlockObjective extends Objective {
    private final String classId;
    private final String npcFilename;

    public ClassUnlockObjective(String classId, String objectiveName, String npcFilename) {
        super(1, objectiveName);
        this.classId = classId;
        this.npcFilename = npcFilename;
    }
}
