// Stand-in for the Bukkit API: a section of a configuration, nested sections keyed by dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

    protected final Map<String, Object> map = new LinkedHashMap<>();

    /** The section that holds the last key of the path, created on the way when create is true. */
    private ConfigurationSection parentOf(String path, boolean create) {
        ConfigurationSection section = this;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.map.get(keys[i]);
            if (!(child instanceof ConfigurationSection)) {
                if (!create) return null;
                child = new ConfigurationSection();
                section.map.put(keys[i], child);
            }
            section = (ConfigurationSection) child;
        }
        return section;
    }

    private static String lastKey(String path) {
        return path.substring(path.lastIndexOf('.') + 1);
    }

    public Object get(String path) {
        ConfigurationSection section = parentOf(path, false);
        return section == null ? null : section.map.get(lastKey(path));
    }

    /** A null value removes the node and everything below it. */
    public void set(String path, Object value) {
        ConfigurationSection section = parentOf(path, value != null);
        if (section == null) return;
        if (value == null) section.map.remove(lastKey(path));
        else section.map.put(lastKey(path), value);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null || value instanceof ConfigurationSection ? null : value.toString();
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public boolean getBoolean(String path) {
        Object value = get(path);
        return value instanceof Boolean && (Boolean) value;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) list.add(String.valueOf(item));
        }
        return list;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    /** The keys directly under this section, in file order; deep listing is not offered. */
    public Set<String> getKeys(boolean deep) {
        return map.keySet();
    }
}
