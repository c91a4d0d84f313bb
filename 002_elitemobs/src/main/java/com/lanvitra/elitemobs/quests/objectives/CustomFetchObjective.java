package com.lanvitra.elitemobs.quests.objectives;

import lombok.Getter;
import lombok.Setter;

/**
 * Fetch a number of the quest item with the key; once they are gathered the item is ready to pick up.
 */
@Getter
public class CustomFetchObjective extends Objective {
    private final String key;
    @Setter
    private boolean readyToPickUp;

    public CustomFetchObjective(int targetAmount, String objectiveName, String key) {
        super(targetAmount, objectiveName);
        this.key = key;
    }
}
