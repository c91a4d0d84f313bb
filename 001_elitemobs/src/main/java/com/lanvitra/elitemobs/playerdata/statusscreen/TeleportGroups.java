package com.lanvitra.elitemobs.playerdata.statusscreen;

import com.lanvitra.elitemobs.config.contentpackages.ContentPackagesConfigFields;
import com.lanvitra.elitemobs.config.contentpackages.ContentPackagesConfigFields.DungeonSizeCategory;
import com.lanvitra.elitemobs.config.menus.premade.PlayerStatusMenuConfig;
import com.lanvitra.elitemobs.dungeons.CombatContent;
import com.lanvitra.elitemobs.dungeons.EMPackage;
import com.lanvitra.elitemobs.dungeons.MetaPackage;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * Groups the installed teleport-listed content. Meta-package collections are grouped by the dungeons they
 * contain; dungeons that are not in any collection are grouped by size, ascending from small/quick builds.
 *
 * <p>The file/contained-file grouping rules are generic and do not depend on live package state;
 * {@link #current()} supplies them with the installed packages. */
public final class TeleportGroups {

    /**
     * Not read anywhere in this class.
     */
    public static final int DIALOG_GROUPING_THRESHOLD = 8;

    /**
     * Display order of the leftover size groups. Constants not listed here are still shown, after
     * these, in declaration order.
     */
    private static final List<DungeonSizeCategory> SIZE_ORDER = List.of(
            DungeonSizeCategory.ADVENTURE,
            DungeonSizeCategory.LAIR,
            DungeonSizeCategory.MINIDUNGEON,
            DungeonSizeCategory.SANCTUM,
            DungeonSizeCategory.DUNGEON,
            DungeonSizeCategory.RAID,
            DungeonSizeCategory.REALM,
            DungeonSizeCategory.ARENA,
            DungeonSizeCategory.OTHER);

    private TeleportGroups() {
    }

    /**
     * One category. {@code key} identifies the group for {@link #find(String)};
     * {@code dungeons} are in display order. */
    public record Group<T>(String key, String name, List<T> dungeons) {
    }

    public record Entry<T>(String filename, String name, DungeonSizeCategory size, int lowestLevel, T dungeon) {
    }

    public record Bundle(String filename, String name, List<String> containedFilenames) {
    }

    /**
     * The current group list: meta-package collections (by lowest level, then name)
     * first, then the remaining dungeons that are in no collection, by size category.
     * */
    public static List<Group<EMPackage>> current() {
        List<Entry<EMPackage>> dungeons = new ArrayList<>();
        List<Bundle> bundles = new ArrayList<>();
        for (EMPackage emPackage : EMPackage.getEmPackages().values()) {
            ContentPackagesConfigFields fields = emPackage.getContentPackagesConfigFields();
            if (emPackage instanceof MetaPackage) {
                // A collection with a null contained list forms no group. Collections are never
                // listed as dungeons themselves, installed or not.
                if (fields.getContainedPackages() != null)
                    bundles.add(new Bundle(fields.getFilename(), fields.getName(), fields.getContainedPackages()));
                continue;
            }
            // Only installed, teleport-listed combat content that is not an enchantment challenge
            // becomes an entry.
            if (emPackage.isInstalled()
                    && emPackage instanceof CombatContent combatContent
                    && !fields.isEnchantmentChallenge()
                    && fields.isListedInTeleports())
                dungeons.add(new Entry<>(fields.getFilename(), fields.getName(),
                        fields.getDungeonSizeCategory(), combatContent.getLowestLevel(), emPackage));
        }
        return group(dungeons, bundles, PlayerStatusMenuConfig::getTeleportGroupName);
    }

    /** Finds the group with the given key, or {@code null} when none matches. */
    public static Group<EMPackage> find(String key) {
        if (key == null) return null;
        // Rebuilds every group on each call. Bundle groups come first, so if a bundle filename
        // equals a size constant's name, the bundle wins.
        for (Group<EMPackage> group : current())
            if (group.key().equals(key)) return group;
        return null;
    }

    /** How many dungeons the given groups contain in total. */
    public static int dungeonCount(List<? extends Group<?>> groups) {
        int count = 0;
        for (Group<?> group : groups)
            count += group.dungeons().size();
        return count;
    }

    /**
     * The pure grouping pass.
     *
     * <ol>
     *   <li>A bundle is a group only if it places at least two of its entries; otherwise
     *       its dungeons fall through to their own size categories.</li>
     *   <li>Bundles come first, ordered by the lowest level among their entries, then name.</li>
     *   <li>Leftovers follow in {@link #SIZE_ORDER}, each in level/name order.</li>
     *   <li>Empty categories are omitted.</li>
     * </ol>
     */
    static <T> List<Group<T>> group(List<Entry<T>> dungeons,
                                    List<Bundle> bundles,
                                    Function<DungeonSizeCategory, String> sizeName) {
        // Keyed by filename, so a second entry with the same filename replaces the first.
        Map<String, Entry<T>> unclaimed = new LinkedHashMap<>();
        dungeons.forEach(entry -> unclaimed.put(entry.filename(), entry));

        List<Bundle> bundleOrder = new ArrayList<>(bundles);
        // Bundles claim entries in filename order, so a dungeon listed by two bundles goes to the
        // one whose filename sorts first. That makes the result independent of package map order.
        bundleOrder.sort(Comparator.comparing(Bundle::filename));

        // Pass 1: claim entries for every bundle that still qualifies.
        List<List<Entry<T>>> bundleMembers = new ArrayList<>();
        List<Bundle> formedBundles = new ArrayList<>();
        for (Bundle bundle : bundleOrder) {
            List<Entry<T>> members = new ArrayList<>();
            for (String filename : bundle.containedFilenames()) {
                Entry<T> entry = unclaimed.get(filename);
                // Filenames that are unknown, uninstalled, already claimed or repeated add
                // nothing.
                if (entry != null && !members.contains(entry)) members.add(entry);
            }
            // A bundle that would hold fewer than two dungeons claims none, so those dungeons stay
            // available for later bundles and size groups.
            if (members.size() < 2) continue;
            members.forEach(entry -> unclaimed.remove(entry.filename()));
            bundleMembers.add(members);
            formedBundles.add(bundle);
        }

        // Pass 2: order the bundles among themselves.
        List<Integer> bundleIndexes = new ArrayList<>();
        for (int i = 0; i < formedBundles.size(); i++) bundleIndexes.add(i);
        // Indexes are sorted because formedBundles and bundleMembers are parallel lists. Ties fall
        // back to name, then filename, so the order is total. For example, a bundle starting at
        // level 5 precedes one starting at 10.
        bundleIndexes.sort(Comparator
                .comparingInt((Integer bundleIndex) -> bundleMembers.get(bundleIndex).stream()
                        .mapToInt(Entry::lowestLevel).min().orElse(0))
                .thenComparing(bundleIndex -> sortName(formedBundles.get(bundleIndex).name()))
                .thenComparing(bundleIndex -> formedBundles.get(bundleIndex).filename()));

        List<Group<T>> groups = new ArrayList<>();
        for (int index : bundleIndexes) {
            Bundle bundle = formedBundles.get(index);
            groups.add(new Group<>(bundle.filename(), bundle.name(), dungeonsOf(bundleMembers.get(index))));
        }

        // Pass 3: leftovers by size category, ascending.
        Map<DungeonSizeCategory, List<Entry<T>>> bySize = new EnumMap<>(DungeonSizeCategory.class);
        for (Entry<T> entry : unclaimed.values())
            bySize.computeIfAbsent(entry.size() == null ? DungeonSizeCategory.OTHER : entry.size(),
                    ignored -> new ArrayList<>()).add(entry);

        List<DungeonSizeCategory> sizeOrder = new ArrayList<>(SIZE_ORDER);
        // Constants missing from SIZE_ORDER are appended so none of their dungeons is dropped.
        for (DungeonSizeCategory size : DungeonSizeCategory.values())
            if (!sizeOrder.contains(size)) sizeOrder.add(size);

        for (DungeonSizeCategory size : sizeOrder) {
            List<Entry<T>> members = bySize.get(size);
            if (members == null) continue;
            // For example, level 5 "b" sorts before level 5 "C", which sorts before level 10 "a".
            members.sort(Comparator
                    .comparingInt(Entry<T>::lowestLevel)
                    .thenComparing(entry -> sortName(entry.name()))
                    .thenComparing(Entry::filename));
            // The group key is the constant's name, for example "RAID", which find matches
            // against.
            groups.add(new Group<>(size.name(), sizeName.apply(size), dungeonsOf(members)));
        }
        return groups;
    }

    private static <T> List<T> dungeonsOf(List<Entry<T>> entries) {
        List<T> dungeons = new ArrayList<>(entries.size());
        entries.forEach(entry -> dungeons.add(entry.dungeon()));
        // The returned list is unmodifiable, and a null dungeon makes List.copyOf throw.
        return List.copyOf(dungeons);
    }

    /** Sort key for a display name: colour codes and tags ignored, case-insensitive. */
    static String sortName(String name) {
        if (name == null) return "";
        // Hex colour codes are removed before single-letter codes. For example, "&6<bold> The Pit"
        // becomes "the pit". A null name gives "", which sorts first.
        return name.replaceAll("(?i)[&\u00a7]#[0-9a-f]{6}", "")
                .replaceAll("(?i)[&\u00a7][0-9a-fk-orx]", "")
                .replaceAll("<[^>]*>", "")
                .trim()
                .toLowerCase(Locale.ROOT);
    }
}
