// Stands in for the Bukkit API (org.bukkit.inventory.ItemStack): a material, an amount and the item's meta.
package org.bukkit.inventory;

import java.io.Serializable;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * getItemMeta hands out the stack's own meta, so edits apply at once; Bukkit returns a copy.
 */
public class ItemStack implements Serializable, Cloneable {
    private final Material type;
    private final int amount;
    private ItemMeta itemMeta = new ItemMeta();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public ItemMeta getItemMeta() {
        return itemMeta;
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.itemMeta = itemMeta.clone();
            return copy;
        } catch (CloneNotSupportedException impossible) {
            throw new AssertionError(impossible);
        }
    }
}
