// Stands in for the Bukkit API (org.bukkit.Bukkit): the server's plugin manager and logger.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final PluginManager PLUGIN_MANAGER = new PluginManager();
    private static final Logger LOGGER = Logger.getLogger("Server");

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return PLUGIN_MANAGER;
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
