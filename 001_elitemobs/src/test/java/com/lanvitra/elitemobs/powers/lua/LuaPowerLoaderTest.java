/*
 * Loads three power scripts with a Spanish translations file and checks which string literals were
 * rewritten. It also checks that the script with an unclosed call stays unchanged and is named in
 * a warning, and that after the translations file is removed every script loads as read.
 */
package com.lanvitra.elitemobs.powers.lua;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvitra.elitemobs.TestServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LuaPowerLoaderTest {
    private static final String SCRIPT = """
            local warning = "Run!"
            return {
                on_spawn = function(context)
                    context.player:send_message("Level " .. 'Boss')
                    context.player:show_title(warning, "Hi", "Run!")
                    context.log("Run!")
                end
            }
            """;
    private static final String BROKEN = "context.player:send_message(\"Hi\"\n";
    private static final String LATIN = "context.player:send_message(\"Caf\u00e9\")";

    @Test
    void displayTextOfPowersIsTranslatedAndEverythingElseStays(@TempDir Path server) throws Exception {
        TestServer.write(server, "powers/flee.lua", SCRIPT);
        TestServer.write(server, "powers/broken.lua", BROKEN);
        // Written as ISO-8859-1, so the accented letter is a single byte that is not valid UTF-8.
        Files.write(server.resolve("plugins/elitemobs/powers/latin.lua"), LATIN.getBytes(StandardCharsets.ISO_8859_1));
        TestServer.write(server, "translations.yml", """
                language: spanish
                translations:
                  - {english: "Run!", translated: "¡Corre!"}
                  - {english: "Level ", translated: "Nivel "}
                  - {english: "Boss", translated: 'El "Jefe"'}
                  - {english: "Hi", translated: "Hola"}
                """);
        List<String> warnings = new ArrayList<>();
        // Collects messages logged during start; the test expects the warning about broken.lua to
        // arrive here.
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord logRecord) {
                warnings.add(logRecord.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Bukkit.getLogger().addHandler(handler);
        try {
            StandInServer.start(server);
        } finally {
            // Removed in finally so it does not keep collecting after this start.
            Bukkit.getLogger().removeHandler(handler);
        }

        // The warning assignment and the second title argument are translated, while the third
        // title argument and the log call keep "Run!". The single-quoted 'Boss' comes back
        // double-quoted, with the inner quotes of its translation escaped.
        assertEquals(SCRIPT.replace("local warning = \"Run!\"", "local warning = \"¡Corre!\"")
                .replace("\"Level \" .. 'Boss'", "\"Nivel \" .. \"El \\\"Jefe\\\"\"")
                .replace("\"Hi\", \"Run!\"", "\"Hola\", \"Run!\""), LuaPowerLoader.getScripts().get("flee.lua"));
        assertEquals(BROKEN, LuaPowerLoader.getScripts().get("broken.lua"));
        // The loader decodes as UTF-8, so the invalid byte becomes U+FFFD.
        assertEquals(LATIN.replace('\u00e9', '\ufffd'), LuaPowerLoader.getScripts().get("latin.lua"));
        assertTrue(warnings.stream().anyMatch(warning -> warning.contains("broken.lua")), warnings::toString);

        // With no translations file the language is english, so every script loads exactly as
        // read, with latin.lua still holding U+FFFD since its bytes are unchanged.
        Files.delete(server.resolve("plugins/elitemobs/translations.yml"));
        StandInServer.start(server);
        assertEquals(Map.of("flee.lua", SCRIPT, "broken.lua", BROKEN, "latin.lua", LATIN.replace('\u00e9', '\ufffd')),
                LuaPowerLoader.getScripts());
    }
}
