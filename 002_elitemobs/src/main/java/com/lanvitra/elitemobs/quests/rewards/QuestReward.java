package com.lanvitra.elitemobs.quests.rewards;

import com.lanvitra.elitemobs.items.customloottable.CustomLootTable;

import java.util.UUID;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * What a quest gives its player at the reward level: the loot table's entries, or procedural loot.
 */
@Getter
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class QuestReward {
    private final int rewardLevel;
    private final UUID playerUUID;
    private final CustomLootTable customLootTable;
    private final boolean proceduralReward;

    /** A saved reward. */
    public static QuestReward restore(int rewardLevel, UUID playerUUID, CustomLootTable customLootTable,
                                      boolean proceduralReward) {
        return new QuestReward(rewardLevel, playerUUID, customLootTable, proceduralReward);
    }
}
