// Stand-in for the Bukkit API: both a command executor and a tab completer.
package org.bukkit.command;

public interface TabExecutor extends TabCompleter, CommandExecutor {
}
