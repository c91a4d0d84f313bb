// Stands in for the Bukkit API (org.bukkit.NamespacedKey): a key in a plug-in's namespace.
package org.bukkit;

import java.io.Serializable;

public record NamespacedKey(String namespace, String key) implements Serializable {
}
