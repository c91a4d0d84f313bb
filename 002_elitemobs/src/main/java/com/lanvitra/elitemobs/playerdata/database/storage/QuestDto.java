/*
 * Converts quest records to and from Gson JSON objects. Each nested record has its own toJson and
 * fromJson, and the enclosing record calls them, so a whole quest round-trips through
 * QuestDto.toJson and QuestDto.fromJson. fromJson checks the type tags on every level. It rejects
 * unknown tags, and records of a given tag that lack the field that tag depends on, such as a
 * custom quest without its quest file or a currency entry without an amount.
 */
package com.lanvitra.elitemobs.playerdata.database.storage;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The JSON value of quest records. Custom quests store only a reference to their content file. Dynamic
 * quests store everything needed to restore the objectives inline.
 */
public record QuestDto(
        String type,
        UUID id,
        UUID player,
        String name,
        String giver,
        String taker,
        int level,
        boolean accepted,
        String config,
        ObjectivesDto objectives,
        RewardDto reward
) {
    /**
     * Values of the quest type field. fromJson accepts only these two, and a custom record must
     * also carry config.
     */
    public static final String CUSTOM = "custom";
    public static final String DYNAMIC = "dynamic";

    /**
     * Writes every field of the quest. Nested records are written through their own toJson. The
     * reward key is left out when reward is null, and fromJson reads a missing reward back as
     * null.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        PlayerDataJson.putUuid(json, "id", id);
        PlayerDataJson.putUuid(json, "player", player);
        PlayerDataJson.putString(json, "name", name);
        PlayerDataJson.putString(json, "giver", giver);
        PlayerDataJson.putString(json, "taker", taker);
        json.addProperty("level", level);
        json.addProperty("accepted", accepted);
        PlayerDataJson.putString(json, "config", config);
        // objectives must be non-null here. fromJson also requires the key, so every record this
        // writes can be read back with its objectives.
        json.add("objectives", objectives.toJson());
        if (reward != null)
            json.add("reward", reward.toJson());
        return json;
    }

    /**
     * Checks run in a fixed order: the element must be an object, then the type must be known,
     * then a custom record must name a config, and only then are the remaining fields read. For
     * example, {"type":"custom"} with no config fails with "custom quest without a quest file"
     * before level or objectives are looked at. A dynamic record keeps whatever config it has,
     * including null.
     */
    public static QuestDto fromJson(JsonElement element) {
        if (element == null || !element.isJsonObject())
            throw new IllegalArgumentException("quest record is not an object");
        JsonObject json = element.getAsJsonObject();
        String type = PlayerDataJson.requiredString(json, "type");
        // The type is checked before any other field, so a record of an unknown kind reports its
        // type and not some missing field.
        if (!CUSTOM.equals(type) && !DYNAMIC.equals(type))
            throw new IllegalArgumentException("unknown quest type " + type);
        String config = PlayerDataJson.string(json, "config");
        if (CUSTOM.equals(type) && config == null)
            throw new IllegalArgumentException("custom quest without a quest file");
        // The reward is optional, and an absent key yields a null reward rather than an error.
        JsonObject reward = PlayerDataJson.optionalObject(json, "reward");
        return new QuestDto(
                type,
                PlayerDataJson.uuid(json, "id"),
                PlayerDataJson.uuid(json, "player"),
                PlayerDataJson.string(json, "name"),
                PlayerDataJson.string(json, "giver"),
                PlayerDataJson.string(json, "taker"),
                PlayerDataJson.requiredInt(json, "level"),
                PlayerDataJson.requiredBoolean(json, "accepted"),
                config,
                ObjectivesDto.fromJson(PlayerDataJson.requiredObject(json, "objectives")),
                reward == null ? null : RewardDto.fromJson(reward));
    }

    /**
     * Holds the objective set: its ID, three progress flags and the objectives. list may be null,
     * and it may hold null entries.
     */
    public record ObjectivesDto(
            UUID id,
            boolean over,
            boolean forceOver,
            boolean turnedIn,
            List<ObjectiveDto> list
    ) {
        /**
         * The flags are primitives and are always written. The list is written only when present.
         */
        JsonObject toJson() {
            JsonObject json = new JsonObject();
            PlayerDataJson.putUuid(json, "id", id);
            json.addProperty("over", over);
            json.addProperty("forceOver", forceOver);
            json.addProperty("turnedIn", turnedIn);
            // A null list leaves the key out, so fromJson gives back null, while an empty list
            // round-trips as an empty list. The two stay distinct.
            if (list != null) {
                JsonArray array = new JsonArray();
                for (ObjectiveDto objective : list)
                    array.add(objective == null ? JsonNull.INSTANCE : objective.toJson());
                json.add("list", array);
            }
            return json;
        }

        static ObjectivesDto fromJson(JsonObject json) {
            JsonArray array = PlayerDataJson.optionalArray(json, "list");
            List<ObjectiveDto> list = null;
            if (array != null) {
                // The list is sized to the array. Each element maps to one entry in the same
                // order.
                list = new ArrayList<>(array.size());
                for (JsonElement element : array)
                    list.add(element == null || element.isJsonNull() ? null : ObjectiveDto.fromJson(element));
            }
            return new ObjectivesDto(
                    PlayerDataJson.uuid(json, "id"),
                    PlayerDataJson.requiredBoolean(json, "over"),
                    PlayerDataJson.requiredBoolean(json, "forceOver"),
                    PlayerDataJson.requiredBoolean(json, "turnedIn"),
                    list);
        }
    }

    /**
     * One flat shape for every objective type. Only the fields of that type are populated, the rest stay
     * null.
     */
    public record ObjectiveDto(
            String type,
            int current,
            int target,
            boolean completed,
            String name,
            String boss,
            String entity,
            Integer minLevel,
            String item,
            Boolean readyToPickUp,
            String npc,
            String location,
            List<String> dialog,
            String arena,
            String classId
    ) {
        /**
         * Objective type tags. fromJson's switch accepts exactly these six, and three of them need
         * an extra field.
         */
        public static final String CUSTOM_KILL = "custom_kill";
        public static final String DYNAMIC_KILL = "dynamic_kill";
        public static final String FETCH = "fetch";
        public static final String DIALOG = "dialog";
        public static final String ARENA = "arena";
        public static final String CLASS_UNLOCK = "class_unlock";

        /**
         * current, target and completed are always written. The boxed minLevel and readyToPickUp,
         * like the other reference fields, are written only for the types that fill them.
         */
        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("type", type);
            json.addProperty("current", current);
            json.addProperty("target", target);
            json.addProperty("completed", completed);
            PlayerDataJson.putString(json, "name", name);
            PlayerDataJson.putString(json, "boss", boss);
            PlayerDataJson.putString(json, "entity", entity);
            if (minLevel != null)
                json.addProperty("minLevel", minLevel);
            PlayerDataJson.putString(json, "item", item);
            if (readyToPickUp != null)
                json.addProperty("readyToPickUp", readyToPickUp);
            PlayerDataJson.putString(json, "npc", npc);
            PlayerDataJson.putString(json, "location", location);
            if (dialog != null)
                json.add("dialog", PlayerDataJson.stringArray(dialog));
            PlayerDataJson.putString(json, "arena", arena);
            PlayerDataJson.putString(json, "classId", classId);
            return json;
        }

        /**
         * All fields are read first and checked per type afterwards. Fields that belong to other
         * types are kept, not rejected. For example, a dynamic_kill object with "entity" but no
         * "minLevel" is built in full and then fails with "objective without minLevel".
         */
        static ObjectiveDto fromJson(JsonElement element) {
            if (!element.isJsonObject())
                throw new IllegalArgumentException("objective is not an object");
            JsonObject json = element.getAsJsonObject();
            String type = PlayerDataJson.requiredString(json, "type");
            ObjectiveDto objective = new ObjectiveDto(
                    type,
                    PlayerDataJson.requiredInt(json, "current"),
                    PlayerDataJson.requiredInt(json, "target"),
                    PlayerDataJson.requiredBoolean(json, "completed"),
                    PlayerDataJson.string(json, "name"),
                    PlayerDataJson.string(json, "boss"),
                    PlayerDataJson.string(json, "entity"),
                    PlayerDataJson.optionalInt(json, "minLevel"),
                    PlayerDataJson.string(json, "item"),
                    PlayerDataJson.optionalBoolean(json, "readyToPickUp"),
                    PlayerDataJson.string(json, "npc"),
                    PlayerDataJson.string(json, "location"),
                    PlayerDataJson.stringList(PlayerDataJson.optionalArray(json, "dialog")),
                    PlayerDataJson.string(json, "arena"),
                    PlayerDataJson.string(json, "classId"));
            // Three types have one required field each (two for dynamic_kill). Any tag outside the
            // six constants is rejected here.
            switch (type) {
                case CUSTOM_KILL -> require(objective.boss, "boss");
                case DYNAMIC_KILL -> {
                    require(objective.entity, "entity");
                    require(objective.minLevel, "minLevel");
                }
                case FETCH -> require(objective.readyToPickUp, "readyToPickUp");
                // These types need no extra field at this layer. Their npc, location, dialog,
                // arena and classId may be absent.
                case DIALOG, ARENA, CLASS_UNLOCK -> {
                }
                default -> throw new IllegalArgumentException("unknown objective type " + type);
            }
            return objective;
        }

        /**
         * Rejects a null value, naming the missing field in the message.
         */
        private static void require(Object value, String field) {
            if (value == null)
                throw new IllegalArgumentException("objective without " + field);
        }
    }

    /**
     * source tells where the reward's loot comes from. With "config", the loot is rebuilt from the
     * quest file named in config. With "stored", entries carries the loot inline.
     */
    public record RewardDto(
            String source,
            int level,
            UUID player,
            boolean procedural,
            String config,
            List<LootEntryDto> entries
    ) {
        /**
         * The two accepted reward sources. fromJson requires config only for FROM_CONFIG.
         */
        public static final String FROM_CONFIG = "config";
        public static final String STORED = "stored";

        /**
         * entries is written only when non-null. Each element is dereferenced, so unlike the
         * objective list it may not contain null.
         */
        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("source", source);
            json.addProperty("level", level);
            PlayerDataJson.putUuid(json, "player", player);
            json.addProperty("procedural", procedural);
            PlayerDataJson.putString(json, "config", config);
            if (entries != null) {
                JsonArray array = new JsonArray();
                for (LootEntryDto entry : entries)
                    array.add(entry.toJson());
                json.add("entries", array);
            }
            return json;
        }

        /**
         * Entries are parsed before the source is checked, so a malformed entry is reported ahead
         * of an unknown source. A stored reward with no entries key ends up with null entries, and
         * a stored reward may still carry a config.
         */
        static RewardDto fromJson(JsonObject json) {
            String source = PlayerDataJson.requiredString(json, "source");
            String config = PlayerDataJson.string(json, "config");
            JsonArray array = PlayerDataJson.optionalArray(json, "entries");
            List<LootEntryDto> entries = null;
            if (array != null) {
                entries = new ArrayList<>(array.size());
                for (JsonElement element : array)
                    entries.add(LootEntryDto.fromJson(element));
            }
            if (FROM_CONFIG.equals(source)) {
                if (config == null)
                    throw new IllegalArgumentException("config reward without a quest file");
            } else if (!STORED.equals(source)) {
                throw new IllegalArgumentException("unknown reward source " + source);
            }
            return new RewardDto(
                    source,
                    PlayerDataJson.requiredInt(json, "level"),
                    PlayerDataJson.uuid(json, "player"),
                    PlayerDataJson.requiredBoolean(json, "procedural"),
                    config,
                    entries);
        }
    }

    /**
     * One loot entry of a stored reward. kind is "currency" or "item". currency holds the amount
     * for currency entries, and item holds the item as text for item entries.
     */
    public record LootEntryDto(
            String kind,
            double chance,
            int amount,
            String permission,
            int wave,
            int itemLevel,
            Integer currency,
            String item
    ) {
        public static final String CURRENCY = "currency";
        public static final String ITEM = "item";

        /**
         * currency is written only when non-null. The numeric fields and kind are always written.
         */
        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("kind", kind);
            json.addProperty("chance", chance);
            json.addProperty("amount", amount);
            PlayerDataJson.putString(json, "permission", permission);
            json.addProperty("wave", wave);
            json.addProperty("itemLevel", itemLevel);
            if (currency != null)
                json.addProperty("currency", currency);
            PlayerDataJson.putString(json, "item", item);
            return json;
        }

        /**
         * The kind is checked and the currency amount read before the other fields. For example,
         * {"kind":"currency","chance":0.5} fails with "currency entry without an amount", while an
         * "item" entry with no item text is accepted here.
         */
        static LootEntryDto fromJson(JsonElement element) {
            if (!element.isJsonObject())
                throw new IllegalArgumentException("reward entry is not an object");
            JsonObject json = element.getAsJsonObject();
            String kind = PlayerDataJson.requiredString(json, "kind");
            Integer currency = PlayerDataJson.optionalInt(json, "currency");
            if (CURRENCY.equals(kind)) {
                if (currency == null)
                    throw new IllegalArgumentException("currency entry without an amount");
            } else if (!ITEM.equals(kind)) {
                throw new IllegalArgumentException("unknown reward entry " + kind);
            }
            return new LootEntryDto(
                    kind,
                    PlayerDataJson.requiredDouble(json, "chance"),
                    PlayerDataJson.requiredInt(json, "amount"),
                    PlayerDataJson.string(json, "permission"),
                    PlayerDataJson.requiredInt(json, "wave"),
                    PlayerDataJson.requiredInt(json, "itemLevel"),
                    currency,
                    PlayerDataJson.string(json, "item"));
        }
    }
}
