/*
 * Reads typed fields of Gson objects and writes optional ones. Every read goes through value,
 * which treats an absent key and JSON null alike, and the primitive readers also go through
 * primitive, which checks the kind; the required readers wrap the optional ones and turn null into
 * a missing-key error. stringList and stringArray convert lists of text both ways.
 */
package com.lanvitra.elitemobs.playerdata.database.storage;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Reading and writing the fields of player data records. Absent keys and JSON null read as null;
 * required fields that are absent, and any value of the wrong kind, throw IllegalArgumentException.
 */
public final class PlayerDataJson {
    private PlayerDataJson() {
    }

    /** Leaves the key out for null. */
    public static void putUuid(JsonObject json, String key, UUID value) {
        // Leaving the key out reads back as null, the same as an explicit JSON null would.
        if (value != null)
            json.addProperty(key, value.toString());
    }

    /** Leaves the key out for null. */
    public static void putString(JsonObject json, String key, String value) {
        if (value != null)
            json.addProperty(key, value);
    }

    public static String string(JsonObject json, String key) {
        // Only a JSON string passes; a number such as 5 throws instead of turning into "5".
        JsonPrimitive value = primitive(json, key, JsonPrimitive::isString, "text");
        return value == null ? null : value.getAsString();
    }

    public static UUID uuid(JsonObject json, String key) {
        String value = string(json, key);
        // Text that is no UUID makes UUID.fromString throw IllegalArgumentException, like the
        // wrong-kind errors.
        return value == null ? null : UUID.fromString(value);
    }

    public static Integer optionalInt(JsonObject json, String key) {
        JsonPrimitive value = primitive(json, key, JsonPrimitive::isNumber, "a number");
        return value == null ? null : value.getAsInt();
    }

    public static Boolean optionalBoolean(JsonObject json, String key) {
        JsonPrimitive value = primitive(json, key, JsonPrimitive::isBoolean, "true or false");
        return value == null ? null : value.getAsBoolean();
    }

    public static JsonObject optionalObject(JsonObject json, String key) {
        JsonElement value = value(json, key);
        if (value != null && !value.isJsonObject())
            throw wrongKind(key, "an object");
        return value == null ? null : value.getAsJsonObject();
    }

    public static JsonArray optionalArray(JsonObject json, String key) {
        JsonElement value = value(json, key);
        if (value != null && !value.isJsonArray())
            throw wrongKind(key, "a list");
        return value == null ? null : value.getAsJsonArray();
    }

    public static String requiredString(JsonObject json, String key) {
        // Each required reader calls its optional reader first, so a wrong kind throws before
        // absence is checked.
        return required(string(json, key), key);
    }

    public static int requiredInt(JsonObject json, String key) {
        return required(optionalInt(json, key), key);
    }

    public static double requiredDouble(JsonObject json, String key) {
        // Reads the primitive itself, as there is no optionalDouble; JSON null counts as missing.
        return required(primitive(json, key, JsonPrimitive::isNumber, "a number"), key).getAsDouble();
    }

    public static boolean requiredBoolean(JsonObject json, String key) {
        return required(optionalBoolean(json, key), key);
    }

    public static JsonObject requiredObject(JsonObject json, String key) {
        return required(optionalObject(json, key), key);
    }

    /** The texts of a list, with JSON null as null; a null list gives null. */
    public static List<String> stringList(JsonArray array) {
        if (array == null)
            return null;
        List<String> list = new ArrayList<>(array.size());
        for (JsonElement element : array) {
            // Only JSON null or a JSON string passes; numbers, booleans, objects and lists throw.
            if (!element.isJsonNull() && !(element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()))
                throw new IllegalArgumentException("list entry " + element + " is not text");
            list.add(element.isJsonNull() ? null : element.getAsString());
        }
        return list;
    }

    public static JsonArray stringArray(List<String> list) {
        // The list must not be null; JsonArray.add stores a null entry as JSON null, which
        // stringList reads back as null.
        JsonArray array = new JsonArray(list.size());
        list.forEach(array::add);
        return array;
    }

    private static JsonElement value(JsonObject json, String key) {
        JsonElement value = json.get(key);
        // Gson's get gives null for an absent key and JsonNull for an explicit null; both become
        // null here.
        return value == null || value.isJsonNull() ? null : value;
    }

    private static JsonPrimitive primitive(JsonObject json, String key, Predicate<JsonPrimitive> kind, String kindName) {
        JsonElement value = value(json, key);
        if (value == null)
            return null;
        // Objects, arrays and primitives of another kind throw; for key age and kind a number, the
        // message reads "age is not a number".
        if (!value.isJsonPrimitive() || !kind.test(value.getAsJsonPrimitive()))
            throw wrongKind(key, kindName);
        return value.getAsJsonPrimitive();
    }

    private static IllegalArgumentException wrongKind(String key, String kindName) {
        return new IllegalArgumentException(key + " is not " + kindName);
    }

    private static <T> T required(T value, String key) {
        // For example, requiredInt on {"age": null} gets null from optionalInt and throws "missing
        // age".
        if (value == null)
            throw new IllegalArgumentException("missing " + key);
        return value;
    }
}
