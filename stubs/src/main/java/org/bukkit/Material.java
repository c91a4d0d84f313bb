// Stands in for the Bukkit API (org.bukkit.Material): a handful of materials, and whether each is a block.
package org.bukkit;

public enum Material {
    STONE(true),
    DIRT(true),
    OAK_PLANKS(true),
    DIAMOND(false),
    DIAMOND_SWORD(false),
    ENDER_PEARL(false),
    SNOWBALL(false),
    ZOMBIE_SPAWN_EGG(false);

    private final boolean block;

    Material(boolean block) {
        this.block = block;
    }

    public boolean isBlock() {
        return block;
    }
}
