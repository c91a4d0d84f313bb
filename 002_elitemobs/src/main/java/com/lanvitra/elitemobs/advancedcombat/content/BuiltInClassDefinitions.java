/*
 * Builds the fixed catalogue of class forms as lists of ClassFormDefinition, one list per tree: a
 * single starter form, then five trees that each hold one root and fourteen specializations. Each
 * tree method calls root once and form fourteen times, and both helpers send every ability through
 * ability, so all ids follow one pattern: the form id, a dot and the lowercased slot name, or the
 * form id plus ".passive" for passives. Specializations name their parent by an id string, so a
 * tree holds together only while those string literals match real form ids. The class keeps no
 * state, and each call builds new objects.
 */
package com.lanvitra.elitemobs.advancedcombat.content;

import com.lanvitra.elitemobs.advancedcombat.classes.AbilityDefinition;
import com.lanvitra.elitemobs.advancedcombat.classes.AbilitySlot;
import com.lanvitra.elitemobs.advancedcombat.classes.ClassBand;
import com.lanvitra.elitemobs.advancedcombat.classes.ClassFormDefinition;
import com.lanvitra.elitemobs.advancedcombat.classes.ClassResourceType;
import com.lanvitra.elitemobs.advancedcombat.classes.FoundationSkillPair;
import com.lanvitra.elitemobs.advancedcombat.classes.PassiveDefinition;
import com.lanvitra.elitemobs.advancedcombat.classes.RootClassKit;
import com.lanvitra.elitemobs.skills.SkillType;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Package-private and final with only static members, so code in this package reads the catalogue
 * through the six tree methods and never creates an instance.
 */
final class BuiltInClassDefinitions {

    /**
     * The empty private constructor stops anyone from creating an instance, since every member
     * here is static.
     */
    private BuiltInClassDefinitions() {
    }

    /**
     * Returns a one-element list holding the starter form. Unlike the roots, it is built directly
     * with the ClassFormDefinition constructor, with ClassBand.STARTER and a null parent, and it
     * gets no afterStarter call. Its id "adventurer" is the same literal that every root passes to
     * afterStarter, so renaming it here means changing that literal in root as well.
     */
    static List<ClassFormDefinition> adventurerTree() {
        // The ability ids come out as "adventurer.mobility", "adventurer.signature" and
        // "adventurer.utility", and the passive id is "adventurer.passive". The last argument
        // streams SkillType.values() in declaration order and keeps every constant except ARMOR,
        // so it always has exactly one entry fewer than the enum. It still contains SWORDS, even
        // though SWORDS is also in the foundation pair. A new SkillType constant joins this list
        // automatically unless the filter is changed, and toList returns an unmodifiable list.
        return List.of(new ClassFormDefinition(
                "adventurer",
                "Adventurer",
                ClassBand.STARTER,
                null,
                new FoundationSkillPair(SkillType.ARMOR, SkillType.SWORDS),
                new RootClassKit(
                        ClassResourceType.STAMINA,
                        ability("adventurer", AbilitySlot.MOBILITY, "Dodge", "Dash a short distance along your aim.")
                ),
                ability("adventurer", AbilitySlot.SIGNATURE, "Haste", "Gain Haste I to attack and mine faster."),
                ability("adventurer", AbilitySlot.UTILITY, "Resistance", "Gain Resistance I to reduce incoming damage."),
                new PassiveDefinition("adventurer.passive", "Take 5% less damage. Practice with any weapon."),
                Arrays.stream(SkillType.values()).filter(skill -> skill != SkillType.ARMOR).toList()
        ));
    }

    /**
     * Builds the Paladin tree as fifteen forms in depth-first order. The root comes first, then
     * each LEVEL_31 form (guardian, warlord), each followed by its two LEVEL_61 children, and each
     * of those by its two LEVEL_91 children: 1 + 2 + 4 + 8 = 15. Each parent id is the id of a
     * form one band up. For example bulwark names aegis, aegis names guardian and guardian names
     * paladin, and shieldbearer also names aegis. List.of gives an immutable list and would throw
     * on a null element, so every entry must be a built definition.
     */
    static List<ClassFormDefinition> paladinTree() {
        // In this file only the Paladin root is chained with withWeaponAffinities, here SWORDS and
        // MACES. The call acts on the object returned by root, after afterStarter has already been
        // chained, and every other root is used as root returns it. Figures inside the description
        // strings, such as Intercession's 35% and 30%, are plain text passed to AbilityDefinition.
        // Nothing in this file ties them to a value, so editing one changes only the string.
        return List.of(
                root("paladin", "Paladin",
                        SkillType.ARMOR,
                        SkillType.SWORDS,
                        ClassResourceType.RESOLVE,
                        "Divine Steed",
                        "Ride an armored steed and taunt foes struck.",
                        "Provoke",
                        "Taunt nearby foes and gain defense.",
                        "Repulse", "Blast nearby foes away.", "Take less damage, but deal less.").withWeaponAffinities(
                        SkillType.SWORDS,
                        SkillType.MACES
                ),

                form("guardian", "Guardian", ClassBand.LEVEL_31, "paladin", SkillType.ARMOR, SkillType.SPEARS,
                        "Intercession", "Shield an ally under attack and taunt the foes hitting them. For 5s, you take 35% of the damage aimed at that ally, and 30% less of it reaches you.",
                        "Guardian Ring", "Shield allies and resist knockback.",
                        "Take less redirected damage, but move slower."),

                form("aegis", "Aegis", ClassBand.LEVEL_61, "guardian", SkillType.ARMOR, SkillType.SWORDS,
                        "Aegis Link", "Shield one ally. For 6s, 35% of the damage they take hits you instead, and 30% less of it reaches you.", "Sanctuary Wall", "Shield allies and reduce damage in an area.",
                        "Boost links and shields, but move and hit slower."),

                form("bulwark", "Bulwark", ClassBand.LEVEL_91, "aegis", SkillType.ARMOR, SkillType.MACES,
                        "Hold the Line", "Root, taunt nearby foes and gain defense.", "Unyielding Ground", "Shield allies from damage and control.",
                        "Gain defense while still, but lose it while moving."),

                form("shieldbearer", "Shieldbearer", ClassBand.LEVEL_91, "aegis", SkillType.ARMOR, SkillType.SWORDS,
                        "Manyfold Intercession", "Redirect damage from two allies.", "Covering Wall", "Shield allies and grant defense and speed.",
                        "Guard more allies, but deal less damage."),

                form("justicar", "Justicar", ClassBand.LEVEL_61, "guardian", SkillType.ARMOR, SkillType.MACES,
                        "Judgment", "Store taunted damage, then strike back.", "Censure", "Briefly weaken your attackers.",
                        "Hits empower retaliation but weaken self-healing."),

                form("templar", "Templar", ClassBand.LEVEL_91, "justicar", SkillType.ARMOR, SkillType.MACES,
                        "Consecrated Judgment", "Hit nearby foes and heal nearby allies. Foes you taunted store 35% of the damage they deal you; this releases it into the first foe struck and heals allies for 45% of it.", "Purging Bell", "Cleanse allies and briefly block debuffs.",
                        "Retaliation heals allies, but hits less hard."),

                form("inquisitor", "Inquisitor", ClassBand.LEVEL_91, "justicar", SkillType.SWORDS, SkillType.MACES,
                        "Final Sentence", "Strike an elite harder the lower its health. You also gain up to 30% damage reduction for 5s, more the lower your own health.", "Expose Heresy", "Reveal one foe and increase party damage.",
                        "Hurt lone elites more, but receive less healing."),

                form("warlord", "Warlord", ClassBand.LEVEL_31, "paladin", SkillType.SWORDS, SkillType.SPEARS,
                        "Commanding Shout", "Taunt foes and boost nearby allies.", "Rally", "Cleanse slows and speed up allies.",
                        "Hit harder near allies, but lose some defense."),

                form("marshal", "Marshal", ClassBand.LEVEL_61, "warlord", SkillType.ARMOR, SkillType.SPEARS,
                        "Battle Standard", "Plant a banner that taunts and empowers.", "Reform Ranks", "Grant allies speed and brief defense.",
                        "Boost grouped allies more, but gain less alone."),

                form("bannerlord", "Bannerlord", ClassBand.LEVEL_91, "marshal", SkillType.ARMOR, SkillType.SPEARS,
                        "Grand Standard", "Carry an aura that taunts and empowers, beating war drums while it lasts.", "Advance", "Speed allies while your aura lasts.",
                        "Your aura follows you, but you deal less damage."),

                form("strategist", "Strategist", ClassBand.LEVEL_91, "marshal", SkillType.SWORDS, SkillType.SPEARS,
                        "Perfect Formation", "Boost grouped damage and defense.", "Fallback", "Shield allies and speed their retreat.",
                        "Recharge faster near allies, slower alone."),

                form("conqueror", "Conqueror", ClassBand.LEVEL_61, "warlord", SkillType.SWORDS, SkillType.AXES,
                        "Dominating Roar", "Pull, taunt and weaken nearby foes.", "Press Forward", "Grant allies brief speed and power.",
                        "Hurt controlled foes more, but take more damage."),

                form("tyrant", "Tyrant", ClassBand.LEVEL_91, "conqueror", SkillType.AXES, SkillType.ARMOR,
                        "Kneel", "Frighten, turn and weaken nearby foes, and shrink them to 75% size.", "No Escape", "Reveal and heavily slow nearby foes.",
                        "Hurt controlled foes more, but others less."),

                form("champion", "Champion", ClassBand.LEVEL_91, "conqueror", SkillType.SWORDS, SkillType.AXES,
                        "Blade Dominion", "Cleave taunted foes and extend taunts.", "Duel Order", "Knock back and taunt foes ahead.",
                        "Deal more damage, but lose Paladin defense."));
    }

    /**
     * Builds the Berserker tree in the same 1 + 2 + 4 + 8 depth-first shape, with FURY as the
     * root's resource. Bloodrager and juggernaut are the LEVEL_31 forms. Reaver and slayer sit
     * under bloodrager, and crusher and dreadnought under juggernaut, all at LEVEL_61. Each of
     * those four has two LEVEL_91 children, listed right after it.
     */
    static List<ClassFormDefinition> berserkerTree() {
        // Each form builds its own FoundationSkillPair from its two SkillType arguments, and
        // nothing is taken from the parent here. A specialization may therefore leave the root's
        // AXES and MACES entirely: titanbane pairs MACES with SPEARS, and bloodstorm and harvester
        // each pair AXES with HOES.
        return List.of(
                root("berserker", "Berserker",
                        SkillType.AXES,
                        SkillType.MACES,
                        ClassResourceType.FURY,
                        "Crater Leap",
                        "Leap, then crush and stagger nearby foes.",
                        "Rampage",
                        "Briefly gain damage and speed.",
                        "War Cry",
                        "Briefly interrupt nearby foes.",
                        "Hit harder with more impact, but take more damage."),

                form("bloodrager", "Bloodrager", ClassBand.LEVEL_31, "berserker", SkillType.AXES, SkillType.MACES,
                        "Frenzy", "Gain damage and speed as health falls.", "Blood Roar", "Cleanse slows and gain Fury.",
                        "Lost health boosts damage and damage taken."),

                form("reaver", "Reaver", ClassBand.LEVEL_61, "bloodrager", SkillType.AXES, SkillType.ARMOR,
                        "Blood Feast", "Strike and knock back foes ahead, then heal from the damage you deal for 3s.", "Scent Blood", "Reveal foes, gain speed and hunt the wounded.",
                        "Drain more at low health, but receive less healing."),

                form("bloodstorm", "Bloodstorm", ClassBand.LEVEL_91, "reaver", SkillType.AXES, SkillType.HOES,
                        "Crimson Cyclone", "Spin through groups, harm foes and heal.", "Gore Trail", "Create a blood pool that heals you inside.",
                        "Heal more in groups, but hurt lone bosses less."),

                form("deathless", "Deathless", ClassBand.LEVEL_91, "reaver", SkillType.AXES, SkillType.ARMOR,
                        "Refuse Death", "Heal, shield and take less damage. For 10s, the next hit that would kill you, from any source, leaves you standing, then heals and shields you again. Your action bar counts the time down.", "Defiant Roar", "Heal and gain heavy protection.",
                        "Survive once, but Refuse Death recovers slowly."),

                form("slayer", "Slayer", ClassBand.LEVEL_61, "bloodrager", SkillType.AXES, SkillType.SWORDS,
                        "Executioner's Rhythm", "Hit harder as target health falls.", "Relentless Hunt", "Reveal nearby foes and gain pursuit speed.",
                        "Hurt wounded foes more, but lose defense."),

                form("headsman", "Headsman", ClassBand.LEVEL_91, "slayer", SkillType.AXES, SkillType.SWORDS,
                        "Final Stroke", "Deal extreme damage to a wounded target.", "Condemn", "Mark a foe to deal more as its health falls.",
                        "Finish bosses well, but struggle with groups."),

                form("harvester", "Harvester", ClassBand.LEVEL_91, "slayer", SkillType.AXES, SkillType.HOES,
                        "Harvest Chain", "Chain between foes below half health within 7 blocks. Each hit lands harder the lower the foe's health and heals you.", "Reap the Weak", "Pull wounded foes into reach.",
                        "Chain group kills, but not against healthy bosses."),

                form("juggernaut", "Juggernaut", ClassBand.LEVEL_31, "berserker", SkillType.MACES, SkillType.ARMOR,
                        "Earthshatter", "Launch foes and weaken their attacks.", "Unstoppable", "Resist slows, knockback and disruption.",
                        "Resist control and knockback, but move slower."),

                form("crusher", "Crusher", ClassBand.LEVEL_61, "juggernaut", SkillType.MACES, SkillType.AXES,
                        "Sunderquake", "Launch foes and weaken their attacks.", "Fault Line", "Launch foes ahead and stun them for 2s when they land.",
                        "Gain close damage and defense, but move slower."),

                form("siegebreaker", "Siegebreaker", ClassBand.LEVEL_91, "crusher", SkillType.MACES, SkillType.AXES,
                        "Ruinous Impact", "Smash groups and leave them weakened.", "Breach", "Allies hurt foes more after you break defense.",
                        "Boost party damage, but lower direct damage."),

                form("titanbane", "Titanbane", ClassBand.LEVEL_91, "crusher", SkillType.MACES, SkillType.SPEARS,
                        "Giant Killer", "Strike foes in an 8-block line ahead. Large foes and bosses take heavy damage and are interrupted; smaller foes are stunned, slowed and left bleeding.", "Anchor Chain", "Stop one foe from fleeing or charging.",
                        "Control large foes, but struggle in groups."),

                form("dreadnought", "Dreadnought", ClassBand.LEVEL_61, "juggernaut", SkillType.MACES, SkillType.ARMOR,
                        "Seismic Chain", "Create expanding impacts around you.", "Iron Roar", "Briefly ignore displacement and severe slows.",
                        "Resist control, but deal less critical damage."),

                form("warmonger", "Warmonger", ClassBand.LEVEL_91, "dreadnought", SkillType.AXES, SkillType.ARMOR,
                        "Panic Engine", "Damage, interrupt and frighten groups.", "Challenge All", "Turn nearby foes and disrupt positions.",
                        "Disrupt groups, but hurt lone targets less."),

                form("colossus", "Colossus", ClassBand.LEVEL_91, "dreadnought", SkillType.MACES, SkillType.ARMOR,
                        "Worldbreaker", "Charge a devastating ground strike.", "Immovable", "Gain huge defense while charging.",
                        "Charged hits devastate, but leave time to dodge."));
    }

    /**
     * Builds the Ranger tree with FOCUS as the root's resource, again one root, two LEVEL_31 forms
     * (sniper, skirmisher), four LEVEL_61 forms and eight LEVEL_91 leaves. The id "tempest_archer"
     * has an underscore while its display name has a space. Ids are used as given, so its
     * abilities become "tempest_archer.signature" and "tempest_archer.utility".
     */
    static List<ClassFormDefinition> rangerTree() {
        // root takes its text in a fixed order: name and description for mobility, then for
        // signature, then for utility, then the passive text. All of these are Strings, so the
        // compiler cannot catch two swapped pairs. Here Windstep lands in MOBILITY, Volley in
        // SIGNATURE and Hunter's Mark in UTILITY purely by position.
        return List.of(
                root("ranger", "Ranger", SkillType.BOWS, SkillType.CROSSBOWS, ClassResourceType.FOCUS,
                        "Windstep", "Dash without lowering your ranged weapon.", "Volley",
                        "Fire projectiles across an area.", "Hunter's Mark", "Reveal nearby foes for 10% party damage.",
                        "Move faster until hit, then slow and hurt more."),

                form("sniper", "Sniper", ClassBand.LEVEL_31, "ranger", SkillType.BOWS, SkillType.CROSSBOWS,
                        "Aimed Shot", "Charge a powerful shot at a distant target.", "Expose Weakness", "Apply a stronger Hunter's Mark.",
                        "Hurt distant foes more, but move slower."),

                form("bowmaster", "Bowmaster", ClassBand.LEVEL_61, "sniper", SkillType.BOWS, SkillType.SPEARS,
                        "Piercing Flight", "Shoot through every foe in a wide line, catching tightly packed groups.", "Far Sight", "Mark foes from much farther away.",
                        "Keep range damage, but lose it up close."),

                form("deadeye", "Deadeye", ClassBand.LEVEL_91, "bowmaster", SkillType.BOWS, SkillType.CROSSBOWS,
                        "One Perfect Shot", "Fire a far shot with huge criticals.", "Spotter's Mark", "Fire a marking shot. Where it lands, a 6-block pulse reveals every foe and raises party damage against them.",
                        "Criticals rise, but Perfect Shot recovers slower."),

                form("raincaller", "Raincaller", ClassBand.LEVEL_91, "bowmaster", SkillType.BOWS, SkillType.HOES,
                        "Arrow Storm", "Bombard an area with projectiles.", "Storm Mark", "Reveal and weaken foes entering an area.",
                        "Cover areas well, but hurt lone foes less."),

                form("arbalist", "Arbalist", ClassBand.LEVEL_61, "sniper", SkillType.CROSSBOWS, SkillType.ARMOR,
                        "Breach Bolt", "Fire a heavy shot that knocks the target back and weakens its attacks.", "Lock On", "Keep a target marked through speed or concealment.",
                        "Heavy shots hit harder, but you move slower."),

                form("artillerist", "Artillerist", ClassBand.LEVEL_91, "arbalist", SkillType.CROSSBOWS, SkillType.MACES,
                        "Repeater Burst", "Fire 5 crossbow bolts at your target, a quarter second apart. Each bolt follows the target and adds a random minor debuff: slow, weaken, reveal or burn.", "Quickload Cache", "Gain speed, power and a burst of Focus.",
                        "Fire more bolts, but each hits less hard."),

                form("dragonslayer", "Dragonslayer", ClassBand.LEVEL_91, "arbalist", SkillType.CROSSBOWS, SkillType.SPEARS,
                        "Heartpiercer", "Pierce a line of foes with one shot. Large foes and bosses take heavy damage and are weakened; smaller foes are blasted far away.", "Giant's Mark", "Mark a boss for more party damage, weaken it and enlarge it for 3s.",
                        "Hurt bosses more, but ordinary foes less."),

                form("skirmisher", "Skirmisher", ClassBand.LEVEL_31, "ranger", SkillType.BOWS, SkillType.CROSSBOWS,
                        "Fan Volley", "Fire 7 arrows in a wide spread. Only works while you are sprinting.", "Running Hunt", "Reveal and weaken foes, then gain speed.",
                        "Move faster while drawing bows or crossbows, but hits slow you more."),

                form("windrunner", "Windrunner", ClassBand.LEVEL_61, "skirmisher", SkillType.BOWS, SkillType.SPEARS,
                        "Strafe Volley", "Fire while moving and gain speed.", "Tailwind", "Gain speed and restore Focus.",
                        "Hurt more while moving, less while still."),

                form("pathfinder", "Pathfinder", ClassBand.LEVEL_91, "windrunner", SkillType.BOWS, SkillType.SPEARS,
                        "Pack Hunt", "Shoot a target and give Speed II to you and allies near it.", "Guide's Trail", "Place a beacon that gives nearby allies Speed, Slow Falling and Jump Boost.",
                        "Boost party movement, but lower your damage."),

                form("tempest_archer", "Tempest Archer", ClassBand.LEVEL_91, "windrunner", SkillType.BOWS, SkillType.TRIDENTS,
                        "Cyclone Shot", "Chain an arc through nearby foes.", "Gale Mark", "Reveal foes, gain speed and restore Focus.",
                        "Move for area damage, but hits weaken you."),

                form("saboteur", "Saboteur", ClassBand.LEVEL_61, "skirmisher", SkillType.CROSSBOWS, SkillType.HOES,
                        "Payload Bolt", "Plant a delayed explosive on one foe.", "Snare Beacon", "Slow and reveal foes crossing its area.",
                        "Boost traps, but weaken direct projectiles."),

                form("trapper", "Trapper", ClassBand.LEVEL_91, "saboteur", SkillType.CROSSBOWS, SkillType.HOES,
                        "Kill Zone", "Deploy snares that repeatedly stop foes.", "Tanglewire", "Extend your slows and movement limits.",
                        "Control movement better, but deal less burst damage."),

                form("demolitionist", "Demolitionist", ClassBand.LEVEL_91, "saboteur", SkillType.CROSSBOWS, SkillType.MACES,
                        "Cluster Bolt", "Scatter smaller blasts from one shot.", "Blast Marker", "Make the next valid hit trigger a blast.",
                        "Boost blasts, but nearby combat hurts more."));
    }

    /**
     * Builds the Cleric tree with GRACE as the root's resource. Priest and shaman are the LEVEL_31
     * forms. Hierophant and oracle sit under priest, and lifewarden and spiritcaller under shaman.
     * Each has two LEVEL_91 leaves listed right after it, so the list again holds fifteen forms.
     */
    static List<ClassFormDefinition> clericTree() {
        // The Cleric root's foundation pair is MACES and TRIDENTS, while its children use other
        // pairs, such as ARMOR and MACES for priest and HOES and TRIDENTS for shaman. Percentages
        // and ranges in descriptions, such as Benediction's 25% or Soulwarden's 14 blocks, are
        // only text here.
        return List.of(
                root("cleric", "Cleric", SkillType.MACES, SkillType.TRIDENTS, ClassResourceType.GRACE,
                        "Guardian Flight", "Rush safely to an ally or Sanctuary.", "Mend",
                        "Heal an ally, or yourself for less.", "Sanctuary", "Heal allies and anchor Guardian Flight.",
                        "Class healing rises, but attack damage falls."),

                form("priest", "Priest", ClassBand.LEVEL_31, "cleric", SkillType.ARMOR, SkillType.MACES,
                        "Prayer of Mending", "Heal the three weakest nearby allies.", "Purify", "Cleanse one ally and block new debuffs on them for 2s.",
                        "Heal more at once, but deal less attack damage."),

                form("hierophant", "Hierophant", ClassBand.LEVEL_61, "priest", SkillType.ARMOR, SkillType.MACES,
                        "Benediction", "Heal nearby allies heavily. Allies close to you heal 25% more; allies at the edge heal 25% less.", "Sacred Silence", "Cleanse allies and interrupt nearby foes.",
                        "Heal groups better, but heal less alone."),

                form("saint", "Saint", ClassBand.LEVEL_91, "hierophant", SkillType.ARMOR, SkillType.TRIDENTS,
                        "Miracle", "Heal an ally below 35% health for a large share of their health, plus a shield. Works on yourself too.", "Hallowed Ground", "Create an area that steadily heals and shields allies and cuts their damage taken by 20%.",
                        "Rescue allies best, but hit weakly and recover slowly."),

                form("exorcist", "Exorcist", ClassBand.LEVEL_91, "hierophant", SkillType.MACES, SkillType.SWORDS,
                        "Smite and Succor", "Hurt a foe and heal the weakest ally.", "Banish", "Knock foes away and weaken their damage.",
                        "Gain damage and control, but lose healing."),

                form("oracle", "Oracle", ClassBand.LEVEL_61, "priest", SkillType.TRIDENTS, SkillType.SPEARS,
                        "Foreseen Rescue", "Shield an ally, then heal when broken.", "Foresight", "Briefly reduce damage to one ally.",
                        "Boost barriers, heals and defense; keep weak attacks."),

                form("fateweaver", "Fateweaver", ClassBand.LEVEL_91, "oracle", SkillType.TRIDENTS, SkillType.SPEARS,
                        "Rewrite Fate", "Heal, shield and protect one ally. For 7s, a hit that would kill them leaves them standing, then heals and shields them again.", "Prophecy", "Auto-protect an ally from the next major threat.",
                        "Prevent one death; Rewrite Fate recovers slowly."),

                form("seraph", "Seraph", ClassBand.LEVEL_91, "oracle", SkillType.ARMOR, SkillType.SPEARS,
                        "Chain of Mercy", "Chain healing through injured allies.", "Ascension", "Shield and speed an ally; redirect some damage.",
                        "Heal and defend near allies; keep weak attacks."),

                form("shaman", "Shaman", ClassBand.LEVEL_31, "cleric", SkillType.HOES, SkillType.TRIDENTS,
                        "Life Current", "Tether and heal an ally until too far away.", "Spirit Totem", "Repeatedly heal nearby allies.",
                        "Heal more over time, but lose rescue power."),

                form("lifewarden", "Lifewarden", ClassBand.LEVEL_61, "shaman", SkillType.HOES, SkillType.TRIDENTS,
                        "Renewing Bond", "Heal and shield one ally, then heal them every second for 5s while you stay within 24 blocks.", "Sheltering Seed", "Delay a shield until heavy damage hits.",
                        "Heals last longer, but restore less at once."),

                form("grovekeeper", "Grovekeeper", ClassBand.LEVEL_91, "lifewarden", SkillType.HOES, SkillType.ARMOR,
                        "Verdant Bloom", "Continuously heal and shield allies in an area and give them Night Vision.", "Thorn Ward", "Shield an area and damage nearby foes.",
                        "Heal held ground, but lose power while moving."),

                form("shepherd", "Shepherd", ClassBand.LEVEL_91, "lifewarden", SkillType.HOES, SkillType.SPEARS,
                        "Guardian Chorus", "Heal more for each nearby ally.", "Gather", "Grant allies speed and brief defense.",
                        "Heal groups better, but poorly alone."),

                form("spiritcaller", "Spiritcaller", ClassBand.LEVEL_61, "shaman", SkillType.HOES, SkillType.MACES,
                        "Ancestral Echo", "Your next true heal calls an ancestor spirit to the healed ally's side. It hovers beside them and casts part of the heal again.", "Spirit Link", "Heal, shield and share damage across allies.",
                        "Echo healing and defense, but hits hurt more."),

                form("mistweaver", "Mistweaver", ClassBand.LEVEL_91, "spiritcaller", SkillType.HOES, SkillType.TRIDENTS,
                        "Restorative Tide", "Heal allies and harm nearby foes.", "Veilstep", "Cleanse, speed and protect nearby allies.",
                        "Balance healing and damage, but master neither."),

                form("soulwarden", "Soulwarden", ClassBand.LEVEL_91, "spiritcaller", SkillType.HOES, SkillType.MACES,
                        "Ancestral Intervention", "Heal and shield you and allies within 14 blocks, and cut your damage taken by 20% for 6s. With at least one ally in range it also links you all for 6s: 30% of any Elite hit on a linked player is split among the others.", "Communion", "Heal, shield and share ally damage.",
                        "Protect groups, but rescue lone allies poorly."));
    }

    /**
     * Builds the Spellcaster tree with MANA as the root's resource, with mage and occultist at
     * LEVEL_31, battlemage and elementalist under mage, necromancer and summoner under occultist,
     * and two LEVEL_91 leaves under each. Unlike the other trees, all fifteen forms here pass
     * STAVES and WANDS as their foundation pair, so forms in this tree differ only in band, parent
     * and ability text.
     */
    static List<ClassFormDefinition> spellcasterTree() {
        // The ability and passive ids built here start with "spellcaster.". The 76 form ids across
        // this file's six lists are all distinct. The slot suffix tells a form's abilities apart,
        // so no two ability ids built here collide, and a new form must keep its id unique for
        // that to hold.
        return List.of(
                root("spellcaster", "Spellcaster", SkillType.STAVES, SkillType.WANDS, ClassResourceType.MANA,
                        "Blink", "Blink a short distance along a safe, clear path.", "Arcane Bolt",
                        "Fire a focused bolt at your target.", "Mana Ward", "Spend Mana for a temporary shield.",
                        "Boost damage and recovery, but take more damage."),

                form("mage", "Mage", ClassBand.LEVEL_31, "spellcaster", SkillType.STAVES, SkillType.WANDS,
                        "Arcane Volley", "Fire bolts through foes ahead.", "Spell Echo", "Briefly boost your damage.",
                        "Boost spell damage, but lose physical defense."),

                form("elementalist", "Elementalist", ClassBand.LEVEL_61, "mage", SkillType.STAVES, SkillType.WANDS,
                        "Elemental Convergence", "Damage and disrupt a target area.", "Elemental Exposure", "Reveal and weaken nearby foes for more party damage, and chill them with a light 2s slow.",
                        "Boost area damage, but nearby foes hurt more."),

                form("pyromancer", "Pyromancer", ClassBand.LEVEL_91, "elementalist", SkillType.STAVES, SkillType.WANDS,
                        "Inferno", "Set an area ablaze. Flames mark its edge while it burns, and foes inside take repeated heavy damage and catch fire.", "Flashover", "Mark foes to take more damage briefly.",
                        "Deal far more spell damage, but take more damage."),

                form("cryomancer", "Cryomancer", ClassBand.LEVEL_91, "elementalist", SkillType.STAVES, SkillType.WANDS,
                        "Whiteout", "Call a snowstorm that repeatedly damages and slows foes. Foes caught in its frozen 2-block center are slowed much harder.", "Ice Barrier", "Cleanse and gain a strong shield.",
                        "Gain defense and recovery, but lose spell damage."),

                form("battlemage", "Battlemage", ClassBand.LEVEL_61, "mage", SkillType.STAVES, SkillType.WANDS,
                        "Arcane Cleave", "Sweep foes and strengthen your ward.", "Runic Guard", "Reduce incoming damage with runes.",
                        "Take less damage up close, but move slower."),

                form("spellblade", "Spellblade", ClassBand.LEVEL_91, "battlemage", SkillType.STAVES, SkillType.WANDS,
                        "Aether Blade", "Slash foes ahead with three fast magic strikes that split the damage between them.", "Warcasting", "Briefly gain speed, power and a shield.",
                        "Gain damage and speed, but lose defense."),

                form("arcane_knight", "Arcane Knight", ClassBand.LEVEL_91, "battlemage", SkillType.STAVES, SkillType.WANDS,
                        "Spellbreaker", "Damage foes and weaken their attacks.", "Aegis Pulse", "Shield allies and reduce incoming damage.",
                        "Gain defense and recovery, but lose damage."),

                form("occultist", "Occultist", ClassBand.LEVEL_31, "spellcaster", SkillType.STAVES, SkillType.WANDS,
                        "Umbral Lance", "Pierce and weaken one foe.", "Occult Sight", "Reveal foes for more party damage.",
                        "Recover attacks faster, but heal less."),

                form("necromancer", "Necromancer", ClassBand.LEVEL_61, "occultist", SkillType.STAVES, SkillType.WANDS,
                        "Soul Drain", "Raise an undead servant from an Elite corpse.", "Grave Chill", "Slow and weaken nearby foes.",
                        "Drain more health, but move slower."),

                form("lich", "Lich", ClassBand.LEVEL_91, "necromancer", SkillType.STAVES, SkillType.WANDS,
                        "Death Coil", "Raise an undead wreathed in dark smoke that drains and weakens foes.", "Phylactery Ward", "Leave a glowing ward block where you stand. For 12s, a hit that would kill you, from any source, pulls you back to the ward instead, healed and shielded. The ward breaks once it saves you or when time runs out.",
                        "Deal and heal more, but ward breaks hurt more."),

                form("plaguebringer", "Plaguebringer", ClassBand.LEVEL_91, "necromancer", SkillType.STAVES, SkillType.WANDS,
                        "Rotting Ground", "Raise an undead servant that spreads rot.", "Miasma", "Slow and weaken nearby foes.",
                        "Hit harder, recover faster, but move slower."),

                form("summoner", "Summoner", ClassBand.LEVEL_61, "occultist", SkillType.STAVES, SkillType.WANDS,
                        "Arcane Servitor", "Call an animal servant to defend you.", "Commanding Sigil", "Empower and shield nearby allies.",
                        "Gain recovery and defense, but weaken direct magic."),

                form("demonologist", "Demonologist", ClassBand.LEVEL_91, "summoner", SkillType.STAVES, SkillType.WANDS,
                        "Abyssal Gate", "Open a portal that calls a Nether servant.", "Pact of Ruin", "Trade defense for spell damage and a shield.",
                        "Deal and take far more damage."),

                form("spiritbinder", "Spiritbinder", ClassBand.LEVEL_91, "summoner", SkillType.STAVES, SkillType.WANDS,
                        "Guardian Eidolon", "Call a protective Vex spirit to your side. It stays with you, heals and shields nearby allies, and returns to you if it falls behind.", "Shared Essence", "Shield allies and spread incoming damage.",
                        "Boost heals and recovery; weaken direct spells."));
    }

    /**
     * Builds a root form that sits below the starter. Only roots get a ClassResourceType and a
     * mobility ability, wrapped together in a RootClassKit, and form has neither parameter. No
     * band is passed to ClassFormDefinition.root here. The four text pairs are placed in
     * AbilitySlot.MOBILITY, SIGNATURE and UTILITY in parameter order, and the last String becomes
     * the passive description.
     */
    private static ClassFormDefinition root(
            String id,
            String displayName,
            SkillType firstSkill,
            SkillType secondSkill,
            ClassResourceType resourceType,
            String mobilityName,
            String mobilityDescription,
            String signatureName,
            String signatureDescription,
            String utilityName,
            String utilityDescription,
            String passiveDescription
    ) {
        // As an example, root("ranger", ...) yields the ability ids "ranger.mobility",
        // "ranger.signature" and "ranger.utility", and the passive id "ranger.passive".
        // afterStarter("adventurer") is chained on every root this helper builds, so all five
        // roots name the same starter id, the one adventurerTree uses.
        return ClassFormDefinition.root(
                id,
                displayName,
                new FoundationSkillPair(firstSkill, secondSkill),
                new RootClassKit(
                        resourceType,
                        ability(id, AbilitySlot.MOBILITY, mobilityName, mobilityDescription)
                ),
                ability(id, AbilitySlot.SIGNATURE, signatureName, signatureDescription),
                ability(id, AbilitySlot.UTILITY, utilityName, utilityDescription),
                new PassiveDefinition(id + ".passive", passiveDescription)
        ).afterStarter("adventurer");
    }

    /**
     * Builds a specialization form. It takes a band and a parent id but no resource type or
     * mobility ability, so it carries only signature, utility and passive entries. The parent is a
     * plain String, and nothing here checks that it names a form in the same list. Nothing checks
     * either that the band is one step below the parent's band, so a mistyped parent id passes
     * through unnoticed at this point.
     */
    private static ClassFormDefinition form(
            String id,
            String displayName,
            ClassBand band,
            String parentId,
            SkillType firstSkill,
            SkillType secondSkill,
            String signatureName,
            String signatureDescription,
            String utilityName,
            String utilityDescription,
            String passiveDescription
    ) {
        // As an example, form("guardian", ..., "paladin", ...) builds the ability ids
        // "guardian.signature" and "guardian.utility", the passive id "guardian.passive" and the
        // parent link "paladin". It uses the same id pattern as root, minus the mobility entry.
        return ClassFormDefinition.specialization(
                id,
                displayName,
                band,
                parentId,
                new FoundationSkillPair(firstSkill, secondSkill),
                ability(id, AbilitySlot.SIGNATURE, signatureName, signatureDescription),
                ability(id, AbilitySlot.UTILITY, utilityName, utilityDescription),
                new PassiveDefinition(id + ".passive", passiveDescription)
        );
    }

    /**
     * Builds one AbilityDefinition whose id joins the owning form's id and the slot. This is the
     * only place ability ids are made here, so it serves the starter, the roots and the
     * specializations alike.
     */
    private static AbilityDefinition ability(
            String formId,
            AbilitySlot slot,
            String displayName,
            String description
    ) {
        // The id comes from slot.name(), so renaming an AbilitySlot constant changes every id
        // built here. For example, "paladin" with AbilitySlot.SIGNATURE gives "paladin.signature".
        // Locale.ROOT makes the lowercasing the same under every default locale. Under a Turkish
        // default, "UTILITY".toLowerCase() would produce dotless i characters, and the ids would
        // no longer match the plain ASCII forms.
        return new AbilityDefinition(
                formId + "." + slot.name().toLowerCase(Locale.ROOT),
                displayName,
                slot,
                description
        );
    }
}
