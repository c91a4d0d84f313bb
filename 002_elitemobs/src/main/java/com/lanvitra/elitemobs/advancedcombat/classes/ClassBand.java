package com.lanvitra.elitemobs.advancedcombat.classes;

/**
 * The tier of a class form, in ascending order. ROOT is the band of the tree roots, one step above the
 * STARTER form.
 */
public enum ClassBand {
    STARTER,
    ROOT,
    LEVEL_31,
    LEVEL_61,
    LEVEL_91
}
