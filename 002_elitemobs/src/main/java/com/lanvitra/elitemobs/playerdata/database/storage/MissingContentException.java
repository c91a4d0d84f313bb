package com.lanvitra.elitemobs.playerdata.database.storage;

/**
 * A saved record refers to content that this server does not have, such as an unloaded quest file.
 */
public class MissingContentException extends Exception {
    public MissingContentException(String message) {
        super(message);
    }
}
