package com.lanvitra.elitemobs.quests.objectives;

import lombok.Getter;
import lombok.Setter;

/**
 * One goal of a quest: its progress towards the target amount, and the name shown for it.
 */
public abstract class Objective {
    @Getter
    int currentAmount;
    @Getter
    int targetAmount;
    @Getter
    boolean objectiveCompleted;
    @Setter
    String objectiveName;

    protected Objective(int targetAmount, String objectiveName) {
        this.targetAmount = targetAmount;
        this.objectiveName = objectiveName;
    }
}
