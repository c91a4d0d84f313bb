/*
 * Binds a fixed item stack to a player action that each concrete subclass defines.
 */
package com.lanvitra.magmacore.menus;

import lombok.Getter;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public abstract class AdvancedMenuItem {
    @Getter
    private final ItemStack itemStack;

    public AdvancedMenuItem(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    /**
     * Each subclass supplies the behaviour carried out for the given player.
     */
    public abstract void run(Player player);
}
