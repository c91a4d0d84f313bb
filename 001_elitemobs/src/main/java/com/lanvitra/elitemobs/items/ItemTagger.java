package com.lanvitra.elitemobs.items;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

/**
 * Recognises the plug-in's elite items by the tag their meta carries.
 */
public final class ItemTagger {
    /** The elite tag: a byte under this key, in the plug-in's namespace. */
    public static final NamespacedKey ELITE_ITEM = new NamespacedKey("elitemobs", "elite_item");

    private ItemTagger() {
    }

    public static boolean isEliteItem(ItemStack itemStack) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        return itemMeta != null && itemMeta.getPersistentDataContainer().has(ELITE_ITEM, PersistentDataType.BYTE);
    }
}
