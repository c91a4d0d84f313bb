// Stands in for the Bukkit API (org.bukkit.persistence.PersistentDataType): the kind of a stored value.
package org.bukkit.persistence;

public interface PersistentDataType<P, C> {
    PersistentDataType<Byte, Byte> BYTE = () -> Byte.class;

    Class<C> getComplexType();
}
