/*
 * The skills class forms pair as foundations and list as weapon affinities.
 */
package com.lanvitra.elitemobs.skills;

public enum SkillType {
    ARMOR,
    SWORDS,
    SPEARS,
    MACES,
    AXES,
    HOES,
    BOWS,
    CROSSBOWS,
    TRIDENTS,
    STAVES,
    WANDS
}
