/*
 * The three slots an ability can fill for a class form.
 */
package com.lanvitra.elitemobs.advancedcombat.classes;

public enum AbilitySlot {
    MOBILITY,
    SIGNATURE,
    UTILITY
}
