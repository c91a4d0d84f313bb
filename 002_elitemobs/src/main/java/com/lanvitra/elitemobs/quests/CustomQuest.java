/*
 * A quest tied to a loaded custom quest file. It can be built only through restore, which passes
 * the player, quest id, objectives, level and name to Quest and keeps the file's fields so the
 * file name can be read back later.
 */
package com.lanvitra.elitemobs.quests;

import com.lanvitra.elitemobs.config.customquests.CustomQuestsConfigFields;
import com.lanvitra.elitemobs.quests.objectives.QuestObjectives;

import java.util.UUID;

/**
 * A quest written in a custom quest file.
 */
public class CustomQuest extends Quest {
    private final CustomQuestsConfigFields customQuestsConfigFields;

    private CustomQuest(UUID playerUUID, UUID questID, CustomQuestsConfigFields customQuestsConfigFields,
                        QuestObjectives questObjectives, int questLevel, String questName) {
        super(playerUUID, questID, questObjectives, questLevel, questName);
        this.customQuestsConfigFields = customQuestsConfigFields;
    }

    /** A saved custom quest, with its quest file. */
    public static CustomQuest restore(UUID playerUUID, UUID questID, CustomQuestsConfigFields customQuestsConfigFields,
                                      QuestObjectives questObjectives, int questLevel, String questName) {
        return new CustomQuest(playerUUID, questID, customQuestsConfigFields, questObjectives, questLevel, questName);
    }

    public String getConfigurationFilename() {
        // This is the name the fields were created with, which CustomQuestsConfig sets to the .yml
        // file's name.
        return customQuestsConfigFields.getFilename();
    }
}
