// Stand-in for the Bukkit API: a plug-in that is not enabled asked the server for something.
package org.bukkit.plugin;

public class IllegalPluginAccessException extends RuntimeException {

    public IllegalPluginAccessException(String message) {
        super(message);
    }
}
