/*
 * A loot entry that rewards an amount of currency instead of an item.
 */
package com.lanvitra.elitemobs.items.customloottable;

import lombok.Getter;

public class CurrencyCustomLootEntry extends CustomLootEntry {
    @Getter
    private final int currencyAmount;

    CurrencyCustomLootEntry(int currencyAmount) {
        this.currencyAmount = currencyAmount;
    }
}
