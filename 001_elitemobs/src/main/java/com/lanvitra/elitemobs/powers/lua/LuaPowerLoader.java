package com.lanvitra.elitemobs.powers.lua;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

/**
 * The Lua powers of the data folder's powers folder, read as UTF-8, each with its display text translated, by
 * file name.
 */
public final class LuaPowerLoader {
    @Getter
    private static Map<String, String> scripts = Map.of();

    private LuaPowerLoader() {
    }

    /** Replaces the loaded scripts with the .lua files of the powers folder. */
    public static void load(File dataFolder) throws IOException {
        Map<String, String> loaded = new HashMap<>();
        File[] files = new File(dataFolder, "powers").listFiles((folder, name) -> name.endsWith(".lua"));
        if (files != null)
            for (File file : files)
                loaded.put(file.getName(), LuaScriptText.translate(
                        new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), file.getName()));
        scripts = loaded;
    }
}
