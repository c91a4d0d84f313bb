package com.lanvitra.elitemobs.config.customquests;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One custom quest file. Its "rewards" list holds entries of a "currency" amount, or of a "material"
 * with an optional "amount".
 */
@Getter
public class CustomQuestsConfigFields {
    private final String filename;
    private final List<Map<?, ?>> rewards;

    public CustomQuestsConfigFields(String filename, YamlConfiguration config) {
        this.filename = filename;
        this.rewards = config.getMapList("rewards");
    }
}
