/*
 * Pairs an ability's id and display text with the slot it fills.
 */
package com.lanvitra.elitemobs.advancedcombat.classes;

public record AbilityDefinition(String id, String displayName, AbilitySlot slot, String description) {
}
