// Stands in for the Bukkit API (org.bukkit.inventory.meta.ItemMeta): the data an item carries.
package org.bukkit.inventory.meta;

import java.io.Serializable;

import org.bukkit.persistence.PersistentDataContainer;

/**
 * A plain class anyone can construct here; in Bukkit ItemMeta is an interface the server
 * implements.
 */
public class ItemMeta implements Serializable, Cloneable {
    private PersistentDataContainer persistentDataContainer = new PersistentDataContainer();

    public PersistentDataContainer getPersistentDataContainer() {
        return persistentDataContainer;
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.persistentDataContainer = new PersistentDataContainer();
            persistentDataContainer.copyTo(copy.persistentDataContainer, true);
            return copy;
        } catch (CloneNotSupportedException impossible) {
            throw new AssertionError(impossible);
        }
    }
}
