/*
 * Fires right and left clicks through the plugin manager with tagged and untagged items, checking
 * which clicks are cancelled and which only have item use denied. It then repeats the checks after
 * item_settings.yml turns the prevention off.
 */
package com.lanvitra.elitemobs.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvitra.elitemobs.TestServer;

import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlaceEventPreventTest {

    /**
     * Sets the elite byte that ItemTagger.isEliteItem checks for.
     */
    private static ItemStack elite(Material material) {
        ItemStack item = new ItemStack(material);
        item.getItemMeta().getPersistentDataContainer().set(ItemTagger.ELITE_ITEM, PersistentDataType.BYTE, (byte) 1);
        return item;
    }

    /**
     * Returns the event after the listeners have run, so its results can be read.
     */
    private static PlayerInteractEvent click(Action action, ItemStack item) {
        PlayerInteractEvent event = new PlayerInteractEvent(action, item);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    @Test
    void eliteItemsAreNotPlacedOrSpentUnlessTheSettingIsOff(@TempDir Path server) throws Exception {
        StandInServer.start(server);
        // Right-clicking a block with a tagged block item cancels the whole event.
        assertTrue(click(Action.RIGHT_CLICK_BLOCK, elite(Material.STONE)).isCancelled());
        // A tagged pearl used in the air only has item use denied; the event itself stays
        // uncancelled.
        PlayerInteractEvent pearl = click(Action.RIGHT_CLICK_AIR, elite(Material.ENDER_PEARL));
        assertEquals(Event.Result.DENY, pearl.useItemInHand());
        assertFalse(pearl.isCancelled());
        assertEquals(Event.Result.DENY, click(Action.RIGHT_CLICK_BLOCK, elite(Material.ZOMBIE_SPAWN_EGG)).useItemInHand());
        // A tagged sword is left alone, as are untagged items and left clicks.
        assertEquals(Event.Result.DEFAULT, click(Action.RIGHT_CLICK_AIR, elite(Material.DIAMOND_SWORD)).useItemInHand());
        assertFalse(click(Action.RIGHT_CLICK_BLOCK, new ItemStack(Material.STONE)).isCancelled());
        assertFalse(click(Action.LEFT_CLICK_BLOCK, elite(Material.STONE)).isCancelled());

        // Restarting with the setting false lets the same tagged items be placed and thrown.
        TestServer.write(server, "item_settings.yml", "preventCustomItemPlacement: false\n");
        StandInServer.start(server);
        assertFalse(click(Action.RIGHT_CLICK_BLOCK, elite(Material.STONE)).isCancelled());
        assertEquals(Event.Result.DEFAULT, click(Action.RIGHT_CLICK_AIR, elite(Material.SNOWBALL)).useItemInHand());
    }
}
