// Stands in for the Bukkit API (org.bukkit.entity.EntityType): a handful of mobs.
package org.bukkit.entity;

public enum EntityType {
    ZOMBIE,
    SKELETON,
    SPIDER,
    CREEPER,
    PIG
}
