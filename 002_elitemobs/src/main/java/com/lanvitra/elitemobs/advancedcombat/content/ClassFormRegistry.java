/*
 * Builds one map of the class forms from the six built-in trees, keyed by id in tree order, and
 * publishes it unmodifiable through a static getter; before load runs, the map is empty.
 */
package com.lanvitra.elitemobs.advancedcombat.content;

import com.lanvitra.elitemobs.advancedcombat.classes.ClassFormDefinition;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

/**
 * The built-in class forms by id, in tree order.
 */
public final class ClassFormRegistry {
    @Getter
    private static Map<String, ClassFormDefinition> classForms = Map.of();

    private ClassFormRegistry() {
    }

    /** Replaces the forms with the six built-in trees. */
    public static void load() {
        Map<String, ClassFormDefinition> forms = new LinkedHashMap<>();
        // A form id repeated in a later tree replaces the earlier form but keeps its first
        // position in the LinkedHashMap.
        for (List<ClassFormDefinition> tree : List.of(
                BuiltInClassDefinitions.adventurerTree(),
                BuiltInClassDefinitions.paladinTree(),
                BuiltInClassDefinitions.berserkerTree(),
                BuiltInClassDefinitions.rangerTree(),
                BuiltInClassDefinitions.clericTree(),
                BuiltInClassDefinitions.spellcasterTree()))
            tree.forEach(form -> forms.put(form.id(), form));
        classForms = Collections.unmodifiableMap(forms);
    }
}
