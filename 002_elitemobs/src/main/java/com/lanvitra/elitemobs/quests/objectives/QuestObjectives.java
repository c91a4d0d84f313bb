package com.lanvitra.elitemobs.quests.objectives;

import com.lanvitra.elitemobs.quests.rewards.QuestReward;

import java.util.List;
import java.util.UUID;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The objectives of a quest and its reward, with whether its completion was recorded, it was turned in
 * and it was forced over.
 */
@Getter
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class QuestObjectives {
    private final UUID uuid;
    private final List<Objective> objectives;
    private final QuestReward questReward;
    private final boolean completionRecorded;
    private final boolean turnedIn;
    private final boolean forceOver;

    /** Saved objectives. */
    public static QuestObjectives restore(UUID uuid, List<Objective> objectives, QuestReward questReward,
                                          boolean completionRecorded, boolean turnedIn, boolean forceOver) {
        return new QuestObjectives(uuid, objectives, questReward, completionRecorded, turnedIn, forceOver);
    }
}
