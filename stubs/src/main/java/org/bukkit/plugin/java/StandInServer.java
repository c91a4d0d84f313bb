// Stands in for the host server's start, which the Bukkit API does not hold: it reads plugin.yml from the
// class path, creates the plug-in's main class, gives it the data folder plugins/<name> under the server
// folder and enables it.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {

    private StandInServer() {
    }

    /** Starts the plug-in with the server folder given as the first argument, or the working directory. */
    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        start(Path.of(args.length > 0 ? args[0] : ""));
    }

    public static JavaPlugin start(Path serverFolder) throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            if (in == null) throw new IllegalStateException("No plugin.yml on the class path");
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.init(name, serverFolder.resolve("plugins").resolve(name).toFile());
        Bukkit.getPluginManager().clearPlugins();
        Bukkit.getLogger().info("Enabling " + name + " v" + description.get("version"));
        plugin.onEnable();
        return plugin;
    }
}
