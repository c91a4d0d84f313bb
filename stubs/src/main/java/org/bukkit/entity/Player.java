// Stands in for the Bukkit API (org.bukkit.entity.Player): a player that can be sent a message.
package org.bukkit.entity;

public interface Player {
    void sendMessage(String message);
}
