package com.lanvitra.elitemobs;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class TestServer {
    private TestServer() {
    }

    /** Writes a file of the plug-in's data folder, under the server folder. */
    public static void write(Path server, String file, String text) throws IOException {
        Path path = server.resolve("plugins/elitemobs").resolve(file);
        Files.createDirectories(path.getParent());
        Files.writeString(path, text);
    }
}
