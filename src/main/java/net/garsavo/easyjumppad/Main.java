/*
 * Plugin entry point that loads four YAML files from plugins/EasyJumpPad into public static
 * fields, which the other classes read directly, and then registers the event listener and tab
 * completion. The static instance is assigned before the TabCompleter constructor runs, because
 * that constructor looks up its commands through getInstance().
 */
package net.garsavo.easyjumppad;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.UnknownDependencyException;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main instance;

    public static FileConfiguration config;
    public static FileConfiguration regions;
    public static FileConfiguration jumppad;
    public static FileConfiguration messages;

    @Override
    public void onEnable() {
        config = YamlConfiguration.loadConfiguration(new File("plugins/EasyJumpPad/Config.yml"));
        regions = YamlConfiguration.loadConfiguration(new File("plugins/EasyJumpPad/Regions.yml"));
        jumppad = YamlConfiguration.loadConfiguration(new File("plugins/EasyJumpPad/JumpPad.yml"));
        messages = YamlConfiguration.loadConfiguration(new File("plugins/EasyJumpPad/Messages.yml"));
        instance = this;
        // If the name in the plugin description is not EasyJumpPad, the plugin disables itself and
        // returns. That happens before the listener, the completer or API.reloadConfig are set up,
        // but after all four files are already loaded.
        if (!this.getDescription().getName().equals("EasyJumpPad")) {
            getServer().getConsoleSender().sendMessage("§cYou can't change the name of our plug-in privately.");
            try {Bukkit.getPluginManager().disablePlugin(this);}catch (UnknownDependencyException ignored) {}
            return;
        }
        Bukkit.getPluginManager().registerEvents(new EventListener(), this);
        new TabCompleter();
        API.reloadConfig();
    }

    public static Main getInstance() {
        return instance;
    }
}
