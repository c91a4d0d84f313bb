/*
 * The resource kinds a root class kit can give its tree.
 */
package com.lanvitra.elitemobs.advancedcombat.classes;

public enum ClassResourceType {
    STAMINA,
    RESOLVE,
    FURY,
    FOCUS,
    GRACE,
    MANA
}
