/*
 * Tests that a menu item subclass acts for the player with its own item: running a diamond
 * GreetingItem sends exactly one message naming DIAMOND.
 */
package com.lanvitra.magmacore.menus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class AdvancedMenuItemTest {

    /** The README's example. */
    static class GreetingItem extends AdvancedMenuItem {
        GreetingItem() {
            super(new ItemStack(Material.DIAMOND));
        }

        @Override
        public void run(Player player) {
            player.sendMessage("You picked " + getItemStack().getType());
        }
    }

    @Test
    void aMenuItemActsForThePlayerWithItsItem() {
        List<String> messages = new ArrayList<>();
        // messages::add serves as the Player, since Player here declares only sendMessage, so
        // every message sent is collected.
        new GreetingItem().run(messages::add);
        assertEquals(List.of("You picked DIAMOND"), messages);
    }
}
