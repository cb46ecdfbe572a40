// Stand-in for the Bukkit server host: loads the plug-ins of ./plugins and lets a person drive the server
// by typing lines, printing whatever the host would show. See README.md for the lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {

    private final Server server;
    private final Map<String, Player> players = new HashMap<>();

    public StandInServer(PrintStream out) {
        server = new Server(out);
        Bukkit.setServer(server);
        server.createWorld("world");
    }

    public static void main(String[] args) throws Exception {
        StandInServer host = new StandInServer(System.out);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars != null) {
            for (File jar : jars) host.loadPlugin(jar);
        }
        host.server.show("Done. Type a line, or stop.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            if (!line.trim().isEmpty()) host.handle(line);
        }
    }

    /** Loads a plug-in jar (or folder) as the server does: plugin.yml, main class, commands, onEnable. */
    public JavaPlugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        PluginDescriptionFile description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(server, description, loader);
        server.getPluginManager().enablePlugin(plugin);
        return plugin;
    }

    /** The player of that name, who joins world at 0 64 0 when named for the first time. */
    public Player player(String name) {
        return players.computeIfAbsent(name, n -> {
            server.show("[" + n + "] joined");
            return new Player(n, new Location(server.getWorld("world"), 0, 64, 0));
        });
    }

    /** One typed line; see README.md. */
    public void handle(String line) {
        String[] w = line.trim().split(" +");
        try {
            switch (w[0]) {
                case "as": dispatch(player(w[1]), line.trim().split(" +", 3)[2]); break;
                case "tab": tab(line.substring(4)); break;
                case "join": player(w[1]).setOp(w.length > 2 && w[2].equals("op")); break;
                case "perm": player(w[1]).addPermission(w[2]); break;
                case "gamemode": player(w[1]).setGameMode(GameMode.valueOf(w[2].toUpperCase())); break;
                case "move": move(player(w[1]), w); break;
                case "click": case "break": case "hit": case "fall": act(player(w[1]), w); break;
                default: dispatch(server.getConsoleSender(), line.trim());
            }
        } catch (RuntimeException e) {
            server.show("Could not run '" + line + "': " + e);
        }
    }

    /** click, break, hit and fall: the event, then what the player did and whether it was cancelled. */
    private void act(Player player, String[] w) {
        switch (w[0]) {
            case "click":
                Action action = w[2].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
                fire(player, new PlayerInteractEvent(player, action, block(player, w, 3)), w[2] + "-clicks a block");
                break;
            case "break": fire(player, new BlockBreakEvent(block(player, w, 2), player), "breaks a block"); break;
            case "hit": fire(player, new EntityDamageByEntityEvent(player, new Entity() {}, EntityDamageEvent.DamageCause.ENTITY_ATTACK), "hits a mob"); break;
            default:
                player.moveTo(player.getLocation(), true);
                fire(player, new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL), "lands and takes fall damage");
        }
    }

    private static Block block(Player player, String[] w, int from) {
        return new Block(player.getWorld(), Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
    }

    /** move <player> <x> <y> <z> [<yaw> <pitch>] [<world>]: look and world stay as they were unless given. */
    private void move(Player player, String[] w) {
        Location from = player.getLocation();
        boolean look = w.length >= 7;
        World world = w.length == 6 || w.length == 8 ? server.createWorld(w[w.length - 1]) : from.getWorld();
        Location to = new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
                look ? Float.parseFloat(w[5]) : from.getYaw(), look ? Float.parseFloat(w[6]) : from.getPitch());
        player.moveTo(to, false);
        // A cancelled move changes nothing here. The real server sends the player back to where
        // the move started.
        server.getPluginManager().callEvent(new PlayerMoveEvent(player, from, to));
    }

    private void fire(Player player, Event event, String what) {
        server.getPluginManager().callEvent(event);
        server.show("[" + player.getName() + "] " + what + " holding " + player.getItemInHand() + (event.isCancelled() ? ": cancelled" : ""));
    }

    /** Runs a command line typed without its slash. */
    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = server.getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else if (!command.getPlugin().isEnabled()) {
            sender.sendMessage("Cannot execute command '" + words[0] + "' in plugin "
                    + command.getPlugin().getDescription().getName() + " - plugin is disabled.");
        } else if (command.getExecutor() != null) {
            // Runs with no permission check and ignores the executor's result. Bukkit checks the
            // command's plugin.yml permission first and shows the usage message when the executor
            // returns false.
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** tab [as <player>] <command line>: the completions offered for its last word, which may be empty. */
    private void tab(String rest) {
        CommandSender sender = server.getConsoleSender();
        if (rest.startsWith("as ")) {
            String[] parts = rest.split(" ", 3);
            sender = player(parts[1]);
            rest = parts.length > 2 ? parts[2] : "";
        }
        String[] words = rest.split(" ", -1);
        PluginCommand command = server.getPluginCommand(words[0]);
        // There is no fallback here. Bukkit asks the executor when it also completes tabs, and
        // otherwise offers matching player names.
        if (words.length < 2 || command == null || command.getTabCompleter() == null || !command.getPlugin().isEnabled()) {
            server.show("[tab] (none)");
            return;
        }
        List<String> offered = command.getTabCompleter().onTabComplete(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        server.show("[tab] " + String.join(" ", offered));
    }
}
