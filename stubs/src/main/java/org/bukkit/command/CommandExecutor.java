// Stand-in for the Bukkit API: runs a command; the arguments are the words after its label.
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
