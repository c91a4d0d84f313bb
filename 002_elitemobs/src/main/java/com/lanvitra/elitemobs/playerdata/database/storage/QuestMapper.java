/*
 * Converts runtime quests into QuestDto records and back. toDto reads the quest, its objective
 * set, each objective and the reward, and picks a DTO tag by exact runtime class. toRuntime
 * reverses this in a set order: it builds the objectives and the reward, then restores the
 * QuestObjectives, then restores the quest, and last sets giver, taker and accepted. Custom quests
 * and config-sourced rewards are rebuilt by looking up their quest file among the loaded custom
 * quests. Content that is absent on this server raises MissingContentException, while malformed
 * data raises IllegalArgumentException.
 */
package com.lanvitra.elitemobs.playerdata.database.storage;

import com.lanvitra.elitemobs.config.customquests.CustomQuestsConfig;
import com.lanvitra.elitemobs.config.customquests.CustomQuestsConfigFields;
import com.lanvitra.elitemobs.items.customloottable.CurrencyCustomLootEntry;
import com.lanvitra.elitemobs.items.customloottable.CustomLootEntry;
import com.lanvitra.elitemobs.items.customloottable.CustomLootTable;
import com.lanvitra.elitemobs.items.customloottable.ItemStackCustomLootEntry;
import com.lanvitra.elitemobs.mobconstructor.mobdata.aggressivemobs.EliteMobProperties;
import com.lanvitra.elitemobs.quests.CustomQuest;
import com.lanvitra.elitemobs.quests.DynamicQuest;
import com.lanvitra.elitemobs.quests.Quest;
import com.lanvitra.elitemobs.quests.objectives.ArenaObjective;
import com.lanvitra.elitemobs.quests.objectives.ClassUnlockObjective;
import com.lanvitra.elitemobs.quests.objectives.CustomFetchObjective;
import com.lanvitra.elitemobs.quests.objectives.CustomKillObjective;
import com.lanvitra.elitemobs.quests.objectives.DialogObjective;
import com.lanvitra.elitemobs.quests.objectives.DynamicKillObjective;
import com.lanvitra.elitemobs.quests.objectives.Objective;
import com.lanvitra.elitemobs.quests.objectives.ObjectiveRestoration;
import com.lanvitra.elitemobs.quests.objectives.QuestObjectives;
import com.lanvitra.elitemobs.quests.rewards.QuestReward;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;

/**
 * Translates quests between their runtime and persisted shapes. Custom quests are captured by reference:
 * a persisted custom quest is rebuilt from its quest file. Dynamic quest data is captured inline,
 * including the reward items.
 */
public final class QuestMapper {
    /**
     * Holds only static methods, so it is never instantiated.
     */
    private QuestMapper() {
    }

    /**
     * Matches classes exactly, so a subclass of CustomQuest or DynamicQuest is rejected rather
     * than saved under its parent's tag. Only custom quests record a config filename. Dynamic
     * quests leave it null.
     */
    public static QuestDto toDto(Quest quest) {
        String type;
        String config = null;
        if (quest.getClass() == CustomQuest.class) {
            type = QuestDto.CUSTOM;
            config = ((CustomQuest) quest).getConfigurationFilename();
        } else if (quest.getClass() == DynamicQuest.class) {
            type = QuestDto.DYNAMIC;
        } else {
            throw new IllegalArgumentException("quest type " + quest.getClass().getName() + " cannot be saved");
        }
        QuestObjectives objectives = quest.getQuestObjectives();
        // A quest without an objective set cannot be saved, because QuestDto requires objectives.
        if (objectives == null)
            throw new IllegalArgumentException("quest " + quest.getQuestID() + " has no objectives");
        List<QuestDto.ObjectiveDto> objectiveList = null;
        // A null objective list stays null and does not become empty, which matches how
        // ObjectivesDto tells the two apart.
        if (objectives.getObjectives() != null) {
            objectiveList = new ArrayList<>(objectives.getObjectives().size());
            for (Objective objective : objectives.getObjectives())
                objectiveList.add(objectiveDto(objective));
        }
        // over is taken from isCompletionRecorded, and toRuntime passes it back as the over
        // argument of QuestObjectives.restore. The taker comes from the stored taker value.
        return new QuestDto(
                type,
                quest.getQuestID(),
                quest.getPlayerUUID(),
                quest.getQuestName(),
                quest.getQuestGiver(),
                quest.getStoredQuestTaker(),
                quest.getQuestLevel(),
                quest.isAccepted(),
                config,
                new QuestDto.ObjectivesDto(
                        objectives.getUuid(),
                        objectives.isCompletionRecorded(),
                        objectives.isForceOver(),
                        objectives.isTurnedIn(),
                        objectiveList),
                rewardDto(quest, objectives.getQuestReward()));
    }

    /**
     * Returns null for a null objective, so its slot stays in place in the list. Each branch fills
     * only the fields of its own type and leaves the rest null, as ObjectiveDto expects. The name
     * always comes from ObjectiveRestoration.storedName.
     */
    private static QuestDto.ObjectiveDto objectiveDto(Objective objective) {
        if (objective == null)
            return null;
        int current = objective.getCurrentAmount();
        int target = objective.getTargetAmount();
        boolean completed = objective.isObjectiveCompleted();
        String name = ObjectiveRestoration.storedName(objective);
        Class<?> type = objective.getClass();
        if (type == CustomKillObjective.class) {
            return new QuestDto.ObjectiveDto(QuestDto.ObjectiveDto.CUSTOM_KILL, current, target, completed, name,
                    ((CustomKillObjective) objective).getCustomBossFilename(), null, null, null, null, null, null, null, null, null);
        }
        if (type == DynamicKillObjective.class) {
            DynamicKillObjective kill = (DynamicKillObjective) objective;
            // The entity type is stored by enum name, and toRuntime reads it back with
            // EntityType.valueOf. A null entity type is written as null, and ObjectiveDto.fromJson
            // then rejects that record when it is read.
            return new QuestDto.ObjectiveDto(QuestDto.ObjectiveDto.DYNAMIC_KILL, current, target, completed, name,
                    null, kill.getEntityType() == null ? null : kill.getEntityType().name(), kill.getMinMobLevel(),
                    null, null, null, null, null, null, null);
        }
        if (type == CustomFetchObjective.class) {
            CustomFetchObjective fetch = (CustomFetchObjective) objective;
            // The item is stored as the fetch objective's key, and the pickup flag is stored
            // alongside it.
            return new QuestDto.ObjectiveDto(QuestDto.ObjectiveDto.FETCH, current, target, completed, name,
                    null, null, null, fetch.getKey(), fetch.isReadyToPickUp(),
                    null, null, null, null, null);
        }
        if (type == DialogObjective.class) {
            DialogObjective dialog = (DialogObjective) objective;
            // The dialog lines are copied, so the record does not share a list with the live
            // objective.
            return new QuestDto.ObjectiveDto(QuestDto.ObjectiveDto.DIALOG, current, target, completed, name,
                    null, null, null, null, null, dialog.getNpcFilename(), dialog.getTargetLocation(),
                    dialog.getDialog() == null ? null : new ArrayList<>(dialog.getDialog()), null, null);
        }
        if (type == ArenaObjective.class) {
            return new QuestDto.ObjectiveDto(QuestDto.ObjectiveDto.ARENA, current, target, completed, name,
                    null, null, null, null, null, null, null, null,
                    ((ArenaObjective) objective).getArenaFilename(), null);
        }
        if (type == ClassUnlockObjective.class) {
            ClassUnlockObjective unlock = (ClassUnlockObjective) objective;
            return new QuestDto.ObjectiveDto(QuestDto.ObjectiveDto.CLASS_UNLOCK, current, target, completed, name,
                    null, null, null, null, null, unlock.getNpcFilename(), null, null, null, unlock.getClassId());
        }
        // Any other objective class, subclasses of the handled ones included, cannot be saved.
        throw new IllegalArgumentException("objective type " + type.getName() + " cannot be saved");
    }

    /**
     * A custom quest's reward is stored only by reference to its quest file, with no entries,
     * because toReward rebuilds the table from that file.
     */
    private static QuestDto.RewardDto rewardDto(Quest quest, QuestReward reward) {
        if (reward == null)
            return null;
        if (quest instanceof CustomQuest customQuest)
            return new QuestDto.RewardDto(QuestDto.RewardDto.FROM_CONFIG, reward.getRewardLevel(),
                    reward.getPlayerUUID(), reward.isProceduralReward(), customQuest.getConfigurationFilename(), null);
        // A dynamic quest's loot is captured inline. A null table gives null entries, and toReward
        // then restores the reward with no table.
        CustomLootTable table = reward.getCustomLootTable();
        List<QuestDto.LootEntryDto> entries = null;
        if (table != null) {
            entries = new ArrayList<>(table.getEntries().size());
            for (CustomLootEntry entry : table.getEntries())
                entries.add(lootEntryDto(entry));
        }
        return new QuestDto.RewardDto(QuestDto.RewardDto.STORED, reward.getRewardLevel(),
                reward.getPlayerUUID(), reward.isProceduralReward(), null, entries);
    }

    /**
     * Matches classes exactly. A currency entry keeps its currency amount, and an item entry keeps
     * the generated item stack as text. Null entries and other classes throw.
     */
    private static QuestDto.LootEntryDto lootEntryDto(CustomLootEntry entry) {
        if (entry != null && entry.getClass() == CurrencyCustomLootEntry.class)
            return new QuestDto.LootEntryDto(QuestDto.LootEntryDto.CURRENCY, entry.getChance(), entry.getAmount(),
                    entry.getPermission(), entry.getWave(), entry.getItemLevel(),
                    ((CurrencyCustomLootEntry) entry).getCurrencyAmount(), null);
        if (entry != null && entry.getClass() == ItemStackCustomLootEntry.class)
            return new QuestDto.LootEntryDto(QuestDto.LootEntryDto.ITEM, entry.getChance(), entry.getAmount(),
                    entry.getPermission(), entry.getWave(), entry.getItemLevel(), null,
                    ItemStackText.toText(((ItemStackCustomLootEntry) entry).generateItemStack()));
        throw new IllegalArgumentException("reward entry " + (entry == null ? "null" : entry.getClass().getName())
                + " cannot be saved for a dynamic quest");
    }

    /**
     * The ID is required. A quest file is looked up only for custom records, so a dynamic record's
     * config is ignored. Objectives and the reward must exist before QuestObjectives.restore, and
     * that must exist before the quest is restored.
     */
    public static Quest toRuntime(QuestDto dto) throws MissingContentException {
        if (dto.id() == null)
            throw new IllegalArgumentException("quest without an ID");
        CustomQuestsConfigFields config = null;
        if (QuestDto.CUSTOM.equals(dto.type()))
            config = questFile(dto.config());
        List<Objective> objectives = null;
        if (dto.objectives().list() != null) {
            objectives = new ArrayList<>(dto.objectives().list().size());
            for (QuestDto.ObjectiveDto objective : dto.objectives().list())
                objectives.add(objective == null ? null : toObjective(objective, dto.level()));
        }
        QuestReward reward = dto.reward() == null ? null : toReward(dto.reward());
        QuestObjectives questObjectives = QuestObjectives.restore(dto.objectives().id(), objectives, reward,
                dto.objectives().over(), dto.objectives().turnedIn(), dto.objectives().forceOver());
        // config is non-null exactly when the record is custom, so it chooses between the two
        // restore paths.
        Quest quest = config != null
                ? CustomQuest.restore(dto.player(), dto.id(), config, questObjectives, dto.level(), dto.name())
                : DynamicQuest.restore(dto.player(), dto.id(), questObjectives, dto.level(), dto.name());
        // Giver, taker and the accepted flag are applied after the quest is built, since neither
        // restore call takes them.
        quest.setQuestGiver(dto.giver());
        quest.setQuestTaker(dto.taker());
        quest.setAccepted(dto.accepted());
        return quest;
    }

    /**
     * Looks the file up among the currently loaded custom quests. A file that is not loaded is
     * reported as missing content, not as bad data.
     */
    private static CustomQuestsConfigFields questFile(String filename) throws MissingContentException {
        CustomQuestsConfigFields config = CustomQuestsConfig.getCustomQuests().get(filename);
        if (config == null)
            throw new MissingContentException("quest file " + filename + " is not loaded");
        return config;
    }

    /**
     * Builds each type from its own fields, then sets the name and restores progress after
     * construction. The saved current, target and completed values therefore take the place of
     * whatever the constructor set.
     */
    private static Objective toObjective(QuestDto.ObjectiveDto dto, int questLevel) throws MissingContentException {
        Objective objective = switch (dto.type()) {
            case QuestDto.ObjectiveDto.CUSTOM_KILL -> new CustomKillObjective(dto.boss(), dto.target(), questLevel);
            case QuestDto.ObjectiveDto.DYNAMIC_KILL -> dynamicKill(dto);
            case QuestDto.ObjectiveDto.FETCH -> {
                CustomFetchObjective fetch = new CustomFetchObjective(dto.target(), dto.name(), dto.item());
                // The boxed readyToPickUp is passed straight on. ObjectiveDto.fromJson guarantees
                // it is non-null for fetch records.
                fetch.setReadyToPickUp(dto.readyToPickUp());
                yield fetch;
            }
            case QuestDto.ObjectiveDto.DIALOG -> new DialogObjective(dto.npc(), dto.name(), dto.location(),
                    dto.dialog() == null ? null : new ArrayList<>(dto.dialog()));
            // Arena objectives are built through ObjectiveRestoration rather than a constructor.
            case QuestDto.ObjectiveDto.ARENA -> ObjectiveRestoration.arena(dto.name(), dto.arena());
            case QuestDto.ObjectiveDto.CLASS_UNLOCK -> new ClassUnlockObjective(dto.classId(), dto.name(), dto.npc());
            default -> throw new IllegalArgumentException("unknown objective type " + dto.type());
        };
        objective.setObjectiveName(dto.name());
        ObjectiveRestoration.restoreProgress(objective, dto.current(), dto.target(), dto.completed());
        return objective;
    }

    /**
     * An entity name that this server's EntityType does not know, or one with no elite mob
     * settings, is reported as missing content. Both cases leave a valid record that cannot be
     * loaded here.
     */
    private static DynamicKillObjective dynamicKill(QuestDto.ObjectiveDto dto) throws MissingContentException {
        EntityType entityType;
        try {
            entityType = EntityType.valueOf(dto.entity());
        } catch (IllegalArgumentException unknown) {
            throw new MissingContentException("entity type " + dto.entity() + " does not exist on this server");
        }
        if (EliteMobProperties.getPluginData(entityType) == null)
            throw new MissingContentException("entity type " + dto.entity() + " has no elite mob settings");
        return new DynamicKillObjective(dto.target(), entityType, dto.minLevel());
    }

    /**
     * A config source rebuilds the table from the quest file. A stored source regenerates each
     * entry into a new table. A stored reward with null entries restores with a null table.
     */
    private static QuestReward toReward(QuestDto.RewardDto dto) throws MissingContentException {
        CustomLootTable table = null;
        if (QuestDto.RewardDto.FROM_CONFIG.equals(dto.source())) {
            table = new CustomLootTable(questFile(dto.config()));
        } else if (dto.entries() != null) {
            table = new CustomLootTable();
            for (QuestDto.LootEntryDto entry : dto.entries()) {
                // LootEntryDto.fromJson guarantees currency is non-null for currency entries. An
                // item entry with no item text is skipped, so no setters run for it.
                if (QuestDto.LootEntryDto.CURRENCY.equals(entry.kind())) {
                    table.generateCurrencyEntry(entry.currency());
                } else if (entry.item() != null) {
                    table.generateEliteEntry(ItemStackText.fromText(entry.item()));
                } else {
                    continue;
                }
                // the entry just generated is the last one in the table
                CustomLootEntry restored = table.getEntries().get(table.getEntries().size() - 1);
                // The saved chance, amount, permission, wave and item level overwrite whatever
                // values the generate call set on the new entry.
                restored.setChance(entry.chance());
                restored.setAmount(entry.amount());
                restored.setPermission(entry.permission());
                restored.setWave(entry.wave());
                restored.setItemLevel(entry.itemLevel());
            }
        }
        // The reward is restored with its saved level, player and procedural flag, using the table
        // built above.
        return QuestReward.restore(dto.level(), dto.player(), table, dto.procedural());
    }
}
