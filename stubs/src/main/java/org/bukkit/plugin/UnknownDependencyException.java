// Stand-in for the Bukkit API: a plug-in needs another that is not there.
package org.bukkit.plugin;

public class UnknownDependencyException extends RuntimeException {
}
