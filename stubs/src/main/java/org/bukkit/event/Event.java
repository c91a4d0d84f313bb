// Stands in for the Bukkit API (org.bukkit.event.Event): the base of the events a server fires.
package org.bukkit.event;

public abstract class Event {

    public enum Result {
        DENY,
        DEFAULT,
        ALLOW
    }
}
