// Stand-in for the Bukkit API: a configuration that is read from and written to a file.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.Reader;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;

public abstract class FileConfiguration extends ConfigurationSection {

    /** Replaces the whole content with what the reader holds. */
    public abstract void load(Reader reader) throws IOException, InvalidConfigurationException;

    public abstract void save(String file) throws IOException;
}
