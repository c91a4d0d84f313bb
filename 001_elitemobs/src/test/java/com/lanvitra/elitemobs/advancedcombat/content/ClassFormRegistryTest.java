/*
 * Checks the built-in class forms after an enable over an empty server folder: how many there are,
 * their order, parent links, bands, root kits and weapon affinities.
 */
package com.lanvitra.elitemobs.advancedcombat.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.lanvitra.elitemobs.advancedcombat.classes.ClassBand;
import com.lanvitra.elitemobs.advancedcombat.classes.ClassFormDefinition;
import com.lanvitra.elitemobs.advancedcombat.classes.ClassResourceType;
import com.lanvitra.elitemobs.skills.SkillType;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClassFormRegistryTest {

    @Test
    void theBuiltInTreesAreGivenByIdAfterEnable(@TempDir Path server) throws Exception {
        StandInServer.start(server);
        Map<String, ClassFormDefinition> forms = ClassFormRegistry.getClassForms();
        // The registry is expected to hold 76 forms with no files written.
        assertEquals(76, forms.size());
        // Only the first two keys are compared, so the map must keep its load order with
        // adventurer first.
        assertEquals(List.of("adventurer", "paladin"), forms.keySet().stream().limit(2).toList());

        // A ROOT form hangs from adventurer and carries a root kit with its resource type and
        // mobility skill.
        ClassFormDefinition paladin = forms.get("paladin");
        assertEquals("adventurer", paladin.parentId());
        assertEquals(ClassBand.ROOT, paladin.band());
        assertEquals(ClassResourceType.RESOLVE, paladin.rootKit().resourceType());
        assertEquals("paladin.mobility", paladin.rootKit().mobility().id());
        assertEquals(List.of(SkillType.SWORDS, SkillType.MACES), paladin.weaponAffinities());

        // A LEVEL_31 form has a null root kit, its own signature and no weapon affinities.
        ClassFormDefinition guardian = forms.get("guardian");
        assertEquals("paladin", guardian.parentId());
        assertEquals(ClassBand.LEVEL_31, guardian.band());
        assertNull(guardian.rootKit());
        assertEquals("guardian.signature", guardian.signature().id());
        assertEquals(List.of(), guardian.weaponAffinities());

        // Adventurer's affinities are every skill type but ARMOR, in the enum's order.
        assertEquals(Arrays.stream(SkillType.values()).filter(skill -> skill != SkillType.ARMOR).toList(),
                forms.get("adventurer").weaponAffinities());
        assertEquals(ClassBand.LEVEL_91, forms.get("demolitionist").band());
        assertEquals(List.of(), forms.get("ranger").weaponAffinities());
    }
}
