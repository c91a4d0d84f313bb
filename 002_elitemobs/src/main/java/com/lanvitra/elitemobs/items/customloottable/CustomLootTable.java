/*
 * Keeps loot entries in insertion order, built empty or from a custom quest file's rewards list;
 * each generate method appends one currency or item entry.
 */
package com.lanvitra.elitemobs.items.customloottable;

import com.lanvitra.elitemobs.config.customquests.CustomQuestsConfigFields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class CustomLootTable {
    @Getter
    private final List<CustomLootEntry> entries = new ArrayList<>();

    public CustomLootTable() {
    }

    /** The reward entries of a custom quest file, in file order. */
    public CustomLootTable(CustomQuestsConfigFields fields) {
        for (Map<?, ?> reward : fields.getRewards()) {
            // A numeric currency wins over a material in the same entry, non-numeric currency is
            // ignored, entries with neither add nothing, and an unknown material name makes
            // Material.valueOf throw.
            if (reward.get("currency") instanceof Number currency)
                generateCurrencyEntry(currency.intValue());
            else if (reward.get("material") != null)
                generateEliteEntry(new ItemStack(Material.valueOf(reward.get("material").toString()),
                        reward.get("amount") instanceof Number amount ? amount.intValue() : 1));
        }
    }

    public void generateCurrencyEntry(int currencyAmount) {
        entries.add(new CurrencyCustomLootEntry(currencyAmount));
    }

    public void generateEliteEntry(ItemStack itemStack) {
        entries.add(new ItemStackCustomLootEntry(itemStack));
    }
}
