package com.lanvitra.elitemobs.items;

import com.lanvitra.elitemobs.config.ItemSettingsConfig;

import java.util.Set;

import org.bukkit.Material;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Prevents custom EliteMobs items from being placed as blocks or spent by using them, when
 * ItemSettingsConfig enables custom item placement prevention.
 */
public class PlaceEventPrevent implements Listener {

    /**
     * Materials that are consumed/spent the moment they're used. Covers thrown projectiles, one-use usables,
     * placement tools and manually-placed entities. Spawn eggs are matched separately by name.
     */
    private static final Set<String> SPENT_ON_USE = Set.of(
            "ENDER_EYE", "ENDER_PEARL", "SNOWBALL", "EGG", "BLUE_EGG", "BROWN_EGG",
            "EXPERIENCE_BOTTLE", "SPLASH_POTION", "LINGERING_POTION", "WIND_CHARGE", "FIRE_CHARGE",
            "BONE_MEAL", "END_CRYSTAL", "ARMOR_STAND", "ITEM_FRAME", "GLOW_ITEM_FRAME", "PAINTING");

    @EventHandler
    public void onPlaceForbiddenItem(PlayerInteractEvent event) {
        if (!ItemSettingsConfig.isPreventCustomItemPlacement())
            return;

        //only right clicks on a block or on air can place or use an item
        Action action = event.getAction();
        if (action != Action.RIGHT_CLICK_BLOCK && action != Action.RIGHT_CLICK_AIR)
            return;

        ItemStack item = event.getItem();
        if (item == null) return;

        //right-clicking a block while holding a block places it
        boolean placesBlock = event.isBlockInHand() && action == Action.RIGHT_CLICK_BLOCK;
        // These cheap type checks come first, so items that neither place nor get spent never
        // reach the meta and tag lookup.
        if (!placesBlock && !isSpentOnUse(item.getType()))
            return;

        // An item without meta cannot carry the elite tag.
        if (item.getItemMeta() == null) return;

        if (ItemTagger.isEliteItem(item)) {
            // Cancelling denies both the block interaction and the item use. Spent items only deny
            // the item use, so the clicked block's own interaction still happens.
            if (placesBlock) {
                //prevent placement
                event.setCancelled(true);
            } else {
                //prevent the item from actually being used (thrown, placed as an entity, etc)
                event.setUseItemInHand(Event.Result.DENY);
            }
        }
    }

    /**
     * Determines whether a material is consumed when used.
     *
     * @param material Material to check.
     * @return True when the material is in SPENT_ON_USE or is a spawn egg.
     */
    private static boolean isSpentOnUse(Material material) {
        String name = material.name();
        // Matching by name rather than by Material constant lets the set list materials that the
        // running server may not have, without failing to load.
        return SPENT_ON_USE.contains(name) || name.endsWith("_SPAWN_EGG");
    }
}
