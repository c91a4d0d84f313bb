package com.lanvitra.elitemobs.quests.objectives;

import java.util.List;

import lombok.Getter;

/**
 * Talk to an NPC at the target location and hear the dialog.
 */
@Getter
public class DialogObjective extends Objective {
    private final String npcFilename;
    private final String targetLocation;
    private final List<String> dialog;

    public DialogObjective(String npcFilename, String objectiveName, String targetLocation, List<String> dialog) {
        super(1, objectiveName);
        this.npcFilename = npcFilename;
        this.targetLocation = targetLocation;
        this.dialog = dialog;
    }
}
