// Stand-in for the Bukkit API: the server console, which holds every permission.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public void sendMessage(String message) {
        for (String line : message.split("\n")) Bukkit.getServer().show("[to console] " + line);
    }

    @Override
    public boolean hasPermission(String node) {
        return true;
    }
}
