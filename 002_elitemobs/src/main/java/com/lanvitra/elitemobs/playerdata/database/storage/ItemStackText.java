/*
 * Converts an item stack to text by writing it with Bukkit's object stream and Base64-encoding the
 * bytes; fromText reverses both steps, and both methods report failures as
 * IllegalArgumentException.
 */
package com.lanvitra.elitemobs.playerdata.database.storage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

/**
 * An item as text: the server's object stream of the item, in Base64.
 */
public final class ItemStackText {
    private ItemStackText() {
    }

    public static String toText(ItemStack item) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The stream is closed before the bytes are read, so anything it buffered is flushed into
        // the array first.
        try (BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes)) {
            out.writeObject(item);
        } catch (IOException unwritable) {
            throw new IllegalArgumentException("item cannot be written as text", unwritable);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    /** Malformed text, including text that holds no item, throws IllegalArgumentException. */
    public static ItemStack fromText(String text) {
        // Invalid Base64 throws IllegalArgumentException straight from the decoder.
        try (BukkitObjectInputStream in = new BukkitObjectInputStream(
                new ByteArrayInputStream(Base64.getDecoder().decode(text)))) {
            return (ItemStack) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException malformed) {
            throw new IllegalArgumentException("malformed item text", malformed);
        }
    }
}
