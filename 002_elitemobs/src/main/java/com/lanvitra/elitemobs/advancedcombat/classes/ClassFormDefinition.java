package com.lanvitra.elitemobs.advancedcombat.classes;

import com.lanvitra.elitemobs.skills.SkillType;

import java.util.List;

/**
 * One form of a class tree. {@code parentId} names the form it follows, {@code rootKit} is null for
 * specializations, and {@code weaponAffinities} lists the skills the form practises with.
 */
public record ClassFormDefinition(
        String id,
        String displayName,
        ClassBand band,
        String parentId,
        FoundationSkillPair foundation,
        RootClassKit rootKit,
        AbilityDefinition signature,
        AbilityDefinition utility,
        PassiveDefinition passive,
        List<SkillType> weaponAffinities
) {
    /** A tree root: band ROOT, no parent and no weapon affinities. */
    public static ClassFormDefinition root(String id, String displayName, FoundationSkillPair foundation,
                                           RootClassKit rootKit, AbilityDefinition signature,
                                           AbilityDefinition utility, PassiveDefinition passive) {
        return new ClassFormDefinition(id, displayName, ClassBand.ROOT, null, foundation, rootKit, signature,
                utility, passive, List.of());
    }

    /** A specialization of its parent: no root kit and no weapon affinities. */
    public static ClassFormDefinition specialization(String id, String displayName, ClassBand band,
                                                     String parentId, FoundationSkillPair foundation,
                                                     AbilityDefinition signature, AbilityDefinition utility,
                                                     PassiveDefinition passive) {
        return new ClassFormDefinition(id, displayName, band, parentId, foundation, null, signature, utility,
                passive, List.of());
    }

    public ClassFormDefinition withWeaponAffinities(SkillType... skills) {
        return new ClassFormDefinition(id, displayName, band, parentId, foundation, rootKit, signature, utility,
                passive, List.of(skills));
    }

    /** This form, following the starter form {@code parentId}. */
    public ClassFormDefinition afterStarter(String parentId) {
        return new ClassFormDefinition(id, displayName, band, parentId, foundation, rootKit, signature, utility,
                passive, weaponAffinities);
    }
}
