// Stand-in for the Bukkit API: what a plug-in's plugin.yml says: its name, main class, version and commands.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

    private final Map<?, ?> values;

    public PluginDescriptionFile(InputStream pluginYml) {
        values = new Yaml().load(pluginYml);
    }

    public String getName() { return String.valueOf(values.get("name")); }
    public String getMain() { return String.valueOf(values.get("main")); }
    public String getVersion() { return String.valueOf(values.get("version")); }

    @SuppressWarnings("unchecked")
    public Set<String> getCommands() {
        Object commands = values.get("commands");
        return commands instanceof Map ? ((Map<String, ?>) commands).keySet() : Collections.<String>emptySet();
    }
}
