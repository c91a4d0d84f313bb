/*
 * The two skills of a class form's foundation, in order.
 */
package com.lanvitra.elitemobs.advancedcombat.classes;

import com.lanvitra.elitemobs.skills.SkillType;

public record FoundationSkillPair(SkillType first, SkillType second) {
}
