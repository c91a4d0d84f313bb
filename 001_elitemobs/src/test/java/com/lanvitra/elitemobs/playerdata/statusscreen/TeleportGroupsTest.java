/*
 * Tests how TeleportGroups sorts dungeons into bundles and size groups, first on plain entries and
 * then from package files loaded by an enable, through current, find and dungeonCount.
 */
package com.lanvitra.elitemobs.playerdata.statusscreen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.lanvitra.elitemobs.TestServer;
import com.lanvitra.elitemobs.config.contentpackages.ContentPackagesConfigFields.DungeonSizeCategory;
import com.lanvitra.elitemobs.dungeons.EMPackage;
import com.lanvitra.elitemobs.playerdata.statusscreen.TeleportGroups.Bundle;
import com.lanvitra.elitemobs.playerdata.statusscreen.TeleportGroups.Entry;
import com.lanvitra.elitemobs.playerdata.statusscreen.TeleportGroups.Group;

import java.nio.file.Path;
import java.util.List;

import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TeleportGroupsTest {

    /**
     * The payload is the file name, so each group prints as its members' file names.
     */
    private static Entry<String> entry(String filename, String name, DungeonSizeCategory size, int level) {
        return new Entry<>(filename, name, size, level, filename);
    }

    @Test
    void bundlesOfTwoComeFirstThenTheSizesInOrder() {
        List<Entry<String>> dungeons = List.of(
                entry("z1", "Z one", DungeonSizeCategory.LAIR, 5),
                entry("z2", "Z two", DungeonSizeCategory.RAID, 20),
                entry("z3", "Z three", DungeonSizeCategory.LAIR, 9),
                entry("y1", "Y one", DungeonSizeCategory.LAIR, 8),
                entry("y2", "Y two", DungeonSizeCategory.LAIR, 5),
                entry("a1", "A one", DungeonSizeCategory.DUNGEON, 3),
                entry("a2", "A two", DungeonSizeCategory.DUNGEON, 30),
                entry("solo", "Solo", DungeonSizeCategory.ARENA, 1),
                entry("r3", "a", DungeonSizeCategory.RAID, 10),
                entry("r2", "&#ff0000C", DungeonSizeCategory.RAID, 5),
                entry("r1", "<bold>b", DungeonSizeCategory.RAID, 5),
                entry("none", "Nameless", null, 1),
                entry("adv", "Adv", DungeonSizeCategory.ADVENTURE, 50));
        // Bundles come out by key (ant, yak, then zed) whatever their input order, each keeping
        // its listed member order. Ant claims z2 first, so zed shows only z1 and z3. Lonely lists
        // solo twice plus a file that does not exist, which leaves fewer than two members, so it
        // is dropped and solo falls back to ARENA.
        List<Bundle> bundles = List.of(
                new Bundle("zed", "&6Zed", List.of("z1", "z2", "z3")),
                new Bundle("lonely", "Lonely", List.of("solo", "missing", "solo")),
                new Bundle("yak", "Yak", List.of("y1", "y2")),
                new Bundle("ant", "Ant", List.of("a2", "a1", "z2")));

        // Size groups follow the enum's order, keyed by the constant's name and named by the
        // passed function. Sizes whose entries were all bundled, such as LAIR and DUNGEON, get no
        // group, and a null size lands in OTHER.
        List<String> groups = TeleportGroups.group(dungeons, bundles, size -> size.name().toLowerCase()).stream()
                .map(group -> group.key() + " " + group.name() + " " + group.dungeons()).toList();

        // Inside RAID the level-5 entries precede level 10, and between those two the markup is
        // ignored, so the stripped "b" sorts before "C".
        assertEquals(List.of(
                "ant Ant [a2, a1, z2]",
                "yak Yak [y1, y2]",
                "zed &6Zed [z1, z3]",
                "ADVENTURE adventure [adv]",
                "RAID raid [r1, r2, r3]",
                "ARENA arena [solo]",
                "OTHER other [none]"), groups);
    }

    /**
     * Only pit, cave, raid, low and odd pass the filters: off is disabled, hidden is unlisted and
     * enchant is an enchantment challenge. Set is a collection whose members pit and raid become
     * its bundle, keyed by file name and named by its name field.
     */
    @Test
    void installedListedCombatContentIsGroupedFromThePackageFiles(@TempDir Path server) throws Exception {
        String lair = "enabled: true\ndungeonSizeCategory: LAIR\ncontentLevel: 10\n";
        TestServer.write(server, "content_packages/pit.yml", "name: The Pit\n" + lair);
        TestServer.write(server, "content_packages/cave.yml", "name: Cave\n" + lair);
        TestServer.write(server, "content_packages/raid.yml", "name: Raid\nenabled: true\ndungeonSizeCategory: RAID\n");
        // Lower-case lair still matches LAIR, and with no contentLevel its level 0 puts low before
        // cave's 10.
        TestServer.write(server, "content_packages/low.yml", "name: Low\nenabled: true\ndungeonSizeCategory: lair\n");
        // CASTLE is not a size, so odd gets a null size and lands in OTHER with its default name.
        TestServer.write(server, "content_packages/odd.yml", "name: Odd\nenabled: true\ndungeonSizeCategory: CASTLE\n");
        TestServer.write(server, "content_packages/off.yml", lair.replace("true", "false"));
        TestServer.write(server, "content_packages/hidden.yml", lair + "listedInTeleports: false\n");
        TestServer.write(server, "content_packages/enchant.yml", lair + "enchantmentChallenge: true\n");
        TestServer.write(server, "content_packages/set.yml",
                "name: The Set\nmetaPackage: true\ncontainedPackages: [pit.yml, raid.yml]\n" + lair);
        TestServer.write(server, "player_status_menu.yml", "teleportGroupNames:\n  LAIR: Small Lairs\n");
        StandInServer.start(server);

        List<String> groups = TeleportGroups.current().stream().map(group -> group.key() + " " + group.name() + " "
                + group.dungeons().stream().map(dungeon -> dungeon.getContentPackagesConfigFields().getFilename())
                .toList()).toList();

        assertEquals(List.of("set.yml The Set [pit.yml, raid.yml]", "LAIR Small Lairs [low.yml, cave.yml]",
                "OTHER Other [odd.yml]"), groups);
        // The LAIR group takes its name from player_status_menu.yml; RAID has no group since its
        // only dungeon is inside the set.
        Group<EMPackage> lairs = TeleportGroups.find("LAIR");
        assertEquals("Small Lairs", lairs.name());
        assertNull(TeleportGroups.find("RAID"));
        // Counts the five dungeons across groups, not the collection itself.
        assertEquals(5, TeleportGroups.dungeonCount(TeleportGroups.current()));
    }
}
