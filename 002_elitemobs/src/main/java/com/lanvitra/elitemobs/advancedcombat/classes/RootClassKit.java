package com.lanvitra.elitemobs.advancedcombat.classes;

/**
 * What only the roots of a tree carry: the tree's resource type and its mobility ability.
 */
public record RootClassKit(ClassResourceType resourceType, AbilityDefinition mobility) {
}
