/*
 * A passive effect of a class form: its id and description.
 */
package com.lanvitra.elitemobs.advancedcombat.classes;

public record PassiveDefinition(String id, String description) {
}
