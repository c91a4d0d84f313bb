package com.lanvitra.elitemobs.items.customloottable;

import lombok.Getter;
import lombok.Setter;

/**
 * One reward of a loot table: dropped at this chance, this many times, to players with the permission,
 * from the wave on, at the item level.
 */
@Getter
@Setter
public abstract class CustomLootEntry {
    private double chance = 1;
    private int amount = 1;
    private String permission;
    private int wave;
    private int itemLevel;
}
