// Stands in for the Bukkit API (org.bukkit.event.player.PlayerInteractEvent): a player's click with an item.
package org.bukkit.event.player;

import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/**
 * Cancelling only sets a separate flag here; in Bukkit it also sets useItemInHand to DENY.
 */
public class PlayerInteractEvent extends Event {
    private final Action action;
    private final ItemStack item;
    private boolean cancelled;
    private Result useItemInHand = Result.DEFAULT;

    public PlayerInteractEvent(Action action, ItemStack item) {
        this.action = action;
        this.item = item;
    }

    public Action getAction() {
        return action;
    }

    public ItemStack getItem() {
        return item;
    }

    /** Whether the item in hand is a block. */
    public boolean isBlockInHand() {
        return item != null && item.getType().isBlock();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public Result useItemInHand() {
        return useItemInHand;
    }

    public void setUseItemInHand(Result useItemInHand) {
        this.useItemInHand = useItemInHand;
    }
}
