// Stand-in for the Bukkit API: offers completions for the last argument of a command being typed.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {

    List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args);
}
