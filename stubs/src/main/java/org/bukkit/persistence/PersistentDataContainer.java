// Stands in for the Bukkit API (org.bukkit.persistence.PersistentDataContainer): keyed values stored on an item.
package org.bukkit.persistence;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer implements Serializable {
    private final Map<NamespacedKey, Object> values = new HashMap<>();

    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) {
        values.put(key, value);
    }

    /** Whether a value of the given type is stored under the key. */
    public <P, C> boolean has(NamespacedKey key, PersistentDataType<P, C> type) {
        return type.getComplexType().isInstance(values.get(key));
    }

    public void copyTo(PersistentDataContainer other, boolean replace) {
        values.forEach((key, value) -> {
            if (replace || !other.values.containsKey(key)) other.values.put(key, value);
        });
    }
}
