package com.lanvitra.elitemobs.quests;

import com.lanvitra.elitemobs.quests.objectives.QuestObjectives;

import java.util.UUID;

/**
 * A generated quest, which holds all of its objectives and rewards itself.
 */
public class DynamicQuest extends Quest {
    private DynamicQuest(UUID playerUUID, UUID questID, QuestObjectives questObjectives, int questLevel,
                         String questName) {
        super(playerUUID, questID, questObjectives, questLevel, questName);
    }

    /** A saved dynamic quest. */
    public static DynamicQuest restore(UUID playerUUID, UUID questID, QuestObjectives questObjectives,
                                       int questLevel, String questName) {
        return new DynamicQuest(playerUUID, questID, questObjectives, questLevel, questName);
    }
}
