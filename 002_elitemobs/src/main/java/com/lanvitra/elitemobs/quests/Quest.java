/*
 * Holds one player's quest state. Identity, name, level and objectives are set once by subclasses
 * through the constructor; the giver, taker and accepted flag can change afterwards.
 */
package com.lanvitra.elitemobs.quests;

import com.lanvitra.elitemobs.quests.objectives.QuestObjectives;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

/**
 * A quest of one player: its objectives, who gives it, who takes it in, and whether it was accepted.
 */
@Getter
public abstract class Quest {
    private final UUID questID;
    private final UUID playerUUID;
    private final String questName;
    private final int questLevel;
    private final QuestObjectives questObjectives;
    @Setter
    private String questGiver;
    /**
     * This field is set through setQuestTaker but read through Lombok's generated
     * getStoredQuestTaker, since the names differ.
     */
    private String storedQuestTaker;
    @Setter
    private boolean accepted;

    protected Quest(UUID playerUUID, UUID questID, QuestObjectives questObjectives, int questLevel, String questName) {
        this.playerUUID = playerUUID;
        this.questID = questID;
        this.questObjectives = questObjectives;
        this.questLevel = questLevel;
        this.questName = questName;
    }

    public void setQuestTaker(String questTaker) {
        this.storedQuestTaker = questTaker;
    }
}
