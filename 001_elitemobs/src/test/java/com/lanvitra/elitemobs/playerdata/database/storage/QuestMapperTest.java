/*
 * Round-trips a custom and a dynamic quest through QuestMapper, JSON text and back, requiring the
 * same class and an equal DTO. It then edits saved records to check that malformed fields and
 * references to absent content are refused with distinct exceptions.
 */
package com.lanvitra.elitemobs.playerdata.database.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvitra.elitemobs.TestServer;
import com.lanvitra.elitemobs.config.customquests.CustomQuestsConfig;
import com.lanvitra.elitemobs.items.ItemTagger;
import com.lanvitra.elitemobs.items.customloottable.CurrencyCustomLootEntry;
import com.lanvitra.elitemobs.items.customloottable.CustomLootEntry;
import com.lanvitra.elitemobs.items.customloottable.CustomLootTable;
import com.lanvitra.elitemobs.items.customloottable.ItemStackCustomLootEntry;
import com.lanvitra.elitemobs.quests.CustomQuest;
import com.lanvitra.elitemobs.quests.DynamicQuest;
import com.lanvitra.elitemobs.quests.Quest;
import com.lanvitra.elitemobs.quests.objectives.ClassUnlockObjective;
import com.lanvitra.elitemobs.quests.objectives.CustomFetchObjective;
import com.lanvitra.elitemobs.quests.objectives.CustomKillObjective;
import com.lanvitra.elitemobs.quests.objectives.DialogObjective;
import com.lanvitra.elitemobs.quests.objectives.DynamicKillObjective;
import com.lanvitra.elitemobs.quests.objectives.Objective;
import com.lanvitra.elitemobs.quests.objectives.ObjectiveRestoration;
import com.lanvitra.elitemobs.quests.objectives.QuestObjectives;
import com.lanvitra.elitemobs.quests.rewards.QuestReward;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class QuestMapperTest {
    /**
     * Shared by the quests and their rewards so both name the same owner.
     */
    private static final UUID PLAYER = UUID.randomUUID();

    /**
     * Runs before each test: writes slayer.yml with a 50-currency entry and a stack of two
     * diamonds, then starts the server so CustomQuestsConfig holds that quest under its file name.
     */
    @BeforeEach
    void enable(@TempDir Path server) throws Exception {
        TestServer.write(server, "custom_quests/slayer.yml",
                "rewards:\n  - currency: 50\n  - material: DIAMOND\n    amount: 2\n");
        StandInServer.start(server);
    }

    /**
     * Builds one objective of each kind, several with progress or flags set, so non-default state
     * has to survive the round trip. The trailing null makes the mapper carry an empty slot both
     * ways.
     */
    private static QuestObjectives objectives(QuestReward reward) {
        CustomKillObjective kill = new CustomKillObjective("boss.yml", 3, 10);
        ObjectiveRestoration.restoreProgress(kill, 1, 3, false);
        kill.setObjectiveName("Slay the boss");
        CustomFetchObjective fetch = new CustomFetchObjective(4, "Fetch", "relic");
        fetch.setReadyToPickUp(true);
        Objective arena = ObjectiveRestoration.arena("Win", "arena.yml");
        ObjectiveRestoration.restoreProgress(arena, 1, 1, true);
        List<Objective> list = Arrays.asList(kill, new DynamicKillObjective(5, EntityType.ZOMBIE, 7), fetch,
                new DialogObjective("npc.yml", "Talk", "world,1,64,2", List.of("Hello", "Bye")), arena,
                new ClassUnlockObjective("paladin", "Unlock", "trainer.yml"), null);
        return QuestObjectives.restore(UUID.randomUUID(), list, reward, true, false, true);
    }

    /**
     * Fills giver, taker and accepted so they are saved too, then goes through the JSON string
     * rather than the object so parsing is exercised. An equal DTO after restoring means every
     * mapped field came back.
     */
    private static <T extends Quest> T saveAndRestore(T quest) throws MissingContentException {
        quest.setQuestGiver("giver.yml");
        quest.setQuestTaker("taker.yml");
        quest.setAccepted(true);
        QuestDto dto = QuestMapper.toDto(quest);
        String text = dto.toJson().toString();
        // The cast is unchecked; the class assertion below compares the runtime types.
        @SuppressWarnings("unchecked")
        T restored = (T) QuestMapper.toRuntime(QuestDto.fromJson(JsonParser.parseString(text)));
        assertSame(quest.getClass(), restored.getClass());
        assertEquals(dto, QuestMapper.toDto(restored));
        return restored;
    }

    @Test
    void questsSaveToJsonAndRestoreEqual() throws Exception {
        // The reward is restored with a null loot table, yet the restored entries match
        // slayer.yml, so a custom quest's reward table is rebuilt from its config file: entry 0 is
        // 50 currency and entry 1 is two diamonds.
        CustomQuest custom = CustomQuest.restore(PLAYER, UUID.randomUUID(),
                CustomQuestsConfig.getCustomQuests().get("slayer.yml"),
                objectives(QuestReward.restore(12, PLAYER, null, false)), 12, "Slayer");
        List<CustomLootEntry> fromFile = saveAndRestore(custom)
                .getQuestObjectives().getQuestReward().getCustomLootTable().getEntries();
        assertEquals(50, ((CurrencyCustomLootEntry) fromFile.get(0)).getCurrencyAmount());
        ItemStack diamonds = ((ItemStackCustomLootEntry) fromFile.get(1)).generateItemStack();
        assertEquals(List.of(Material.DIAMOND, 2), List.of(diamonds.getType(), diamonds.getAmount()));

        // A dynamic quest keeps its own table; the elite sword entry gets a chance, permission,
        // wave and item level so those fields round-trip too.
        CustomLootTable table = new CustomLootTable();
        table.generateCurrencyEntry(30);
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        sword.getItemMeta().getPersistentDataContainer().set(ItemTagger.ELITE_ITEM, PersistentDataType.BYTE, (byte) 1);
        table.generateEliteEntry(sword);
        table.getEntries().get(1).setChance(0.25);
        table.getEntries().get(1).setPermission("quests.sword");
        table.getEntries().get(1).setWave(2);
        table.getEntries().get(1).setItemLevel(40);
        DynamicQuest dynamic = DynamicQuest.restore(PLAYER, UUID.randomUUID(),
                objectives(QuestReward.restore(8, PLAYER, table, true)), 8, "Hunt");
        CustomLootEntry restoredSword = saveAndRestore(dynamic)
                .getQuestObjectives().getQuestReward().getCustomLootTable().getEntries().get(1);
        // The elite tag on the sword must survive serialisation.
        assertTrue(ItemTagger.isEliteItem(((ItemStackCustomLootEntry) restoredSword).generateItemStack()));
    }

    /**
     * Takes a quest's saved JSON and applies one edit to it.
     */
    private static JsonObject record(Quest quest, Consumer<JsonObject> change) {
        JsonObject json = QuestMapper.toDto(quest).toJson();
        change.accept(json);
        return json;
    }

    @Test
    void malformedOrMissingContentIsRefused() {
        CustomLootTable table = new CustomLootTable();
        table.generateCurrencyEntry(30);
        DynamicQuest dynamic = DynamicQuest.restore(PLAYER, UUID.randomUUID(),
                objectives(QuestReward.restore(8, PLAYER, table, false)), 8, "Hunt");
        CustomQuest custom = CustomQuest.restore(PLAYER, UUID.randomUUID(),
                CustomQuestsConfig.getCustomQuests().get("slayer.yml"), objectives(null), 1, "Slayer");
        // Four edits must each fail already in fromJson: an unknown type, no config on a custom
        // quest, no minLevel on objective 1 (the dynamic kill objective), and a currency entry
        // without its amount.
        List<JsonObject> malformed = List.of(
                record(dynamic, json -> json.addProperty("type", "weekly")),
                record(custom, json -> json.remove("config")),
                record(dynamic, json -> objective(json, 1).remove("minLevel")),
                record(dynamic, json -> json.getAsJsonObject("reward").getAsJsonArray("entries")
                        .get(0).getAsJsonObject().remove("currency")));
        for (JsonObject json : malformed)
            assertThrows(IllegalArgumentException.class, () -> QuestDto.fromJson(json), json::toString);

        // These records are well-formed but name a quest file that was never written or change the
        // kill objective's entity, and must be refused with MissingContentException instead.
        List<JsonObject> missing = List.of(
                record(custom, json -> json.addProperty("config", "gone.yml")),
                record(dynamic, json -> objective(json, 1).addProperty("entity", "PIG")));
        for (JsonObject json : missing)
            assertThrows(MissingContentException.class, () -> QuestMapper.toRuntime(QuestDto.fromJson(json)),
                    json::toString);
    }

    /**
     * Index 1 is the DynamicKillObjective, the second entry of the list built by objectives.
     */
    private static JsonObject objective(JsonObject json, int index) {
        return json.getAsJsonObject("objectives").getAsJsonArray("list").get(index).getAsJsonObject();
    }
}
