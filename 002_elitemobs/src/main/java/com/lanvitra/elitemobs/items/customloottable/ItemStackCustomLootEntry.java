/*
 * A loot entry holding one item stack, kept as passed, that hands out a clone per
 * generateItemStack call.
 */
package com.lanvitra.elitemobs.items.customloottable;

import org.bukkit.inventory.ItemStack;

public class ItemStackCustomLootEntry extends CustomLootEntry {
    private final ItemStack itemStack;

    ItemStackCustomLootEntry(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    /** A new copy of the reward item. */
    public ItemStack generateItemStack() {
        return itemStack.clone();
    }
}
