/*
 * Lets code outside the objectives package read an objective's stored name and rebuild saved
 * state, reaching package-private fields and the ArenaObjective constructor that only this package
 * can call.
 */
package com.lanvitra.elitemobs.quests.objectives;

/**
 * Reads and sets the state of objectives that are saved and restored.
 */
public final class ObjectiveRestoration {
    private ObjectiveRestoration() {
    }

    public static String storedName(Objective objective) {
        return objective.objectiveName;
    }

    public static ArenaObjective arena(String objectiveName, String arenaFilename) {
        return new ArenaObjective(arenaFilename, objectiveName);
    }

    public static void restoreProgress(Objective objective, int currentAmount, int targetAmount, boolean completed) {
        objective.currentAmount = currentAmount;
        objective.targetAmount = targetAmount;
        objective.objectiveCompleted = completed;
    }
}
