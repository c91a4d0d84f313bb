package com.lanvitra.magmacore.util;

import org.bukkit.Bukkit;

/**
 * Logs through the server's logger.
 */
public final class Logger {

    private Logger() {
    }

    public static void warn(String message) {
        Bukkit.getLogger().warning(message);
    }
}
