/*
 * Supplies tab-completion suggestions for the jp and jumppad commands by walking the typed
 * arguments as a fixed tree. A subcommand comes first, then an action, then region names, jump-pad
 * setting names, Effect constants or Sound constants, depending on the branch. Candidate names
 * come from the loaded Main.regions and Main.jumppad configurations, and each permission node is
 * read from Main.config at the moment it is checked. Any path that matches nothing falls through
 * to an empty list. The constructor attaches the same instance to both command names.
 */
package net.garsavo.easyjumppad;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;

public class TabCompleter extends Commands implements TabExecutor {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        // Both command names share this one completer; any other command gets the empty list at
        // the end.
        if (cmd.getName().equalsIgnoreCase("jp") || cmd.getName().equalsIgnoreCase("jumppad")) {
            // The first argument is matched by its lowercased prefix only. An empty argument
            // starts with none of the letters, so it falls to the final else and receives all
            // eight subcommands.
            if (args.length == 1){
                // Only the leading letter is tested, so "hxyz" still returns help.
                if (args[0].toLowerCase().startsWith("h")) {return Arrays.asList("help");}
                else if (args[0].toLowerCase().startsWith("r")) {
                    // "r" is shared by reload and region, so three letters are needed to pick one.
                    // For example, "re" matches neither "rel" nor "reg" and returns both.
                    if (args[0].toLowerCase().startsWith("rel")) {return Arrays.asList("reload");}
                    else if (args[0].toLowerCase().startsWith("reg")) {return Arrays.asList("region");}
                    else {return Arrays.asList("region", "reload");}
                }else if (args[0].toLowerCase().startsWith("t")) {return Arrays.asList("tool");}
                else if (args[0].toLowerCase().startsWith("s")) {
                    // "s" is shared by select and sound, so the second letter decides, and "s"
                    // alone returns both.
                    if (args[0].toLowerCase().startsWith("se")) {return Arrays.asList("select");}
                    else if (args[0].toLowerCase().startsWith("so")) {return Arrays.asList("sound");}
                    else {return Arrays.asList("select", "sound");}
                }else if (args[0].toLowerCase().startsWith("j")) {return Arrays.asList("jumppad");}
                else if (args[0].toLowerCase().startsWith("p")) {return Arrays.asList("particle");}
                else {return Arrays.asList("help", "reload", "tool", "select", "region", "jumppad", "particle", "sound");}
            }else if (args.length >= 2){
                // Only args[0] is tested here, so select suggests 1 and 2 at every later position,
                // not only the second. Without the Select permission, the chain continues and ends
                // in the empty list.
                if (args[0].equalsIgnoreCase("select")
                        && sender.hasPermission(Main.config.getString("Permissions.Commands.Select"))) {return Arrays.asList("1", "2");}
                else if (args[0].equalsIgnoreCase("region")){
                    // Action names at the second position are offered without any permission
                    // check. An empty second argument gets all six actions.
                    if (args.length == 2){
                        if (args[1].toLowerCase().startsWith("h")) {return Arrays.asList("help");}
                        else if (args[1].toLowerCase().startsWith("c")) {return Arrays.asList("create");}
                        else if (args[1].toLowerCase().startsWith("d")) {return Arrays.asList("delete");}
                        else if (args[1].toLowerCase().startsWith("i")) {return Arrays.asList("info");}
                        else if (args[1].toLowerCase().startsWith("l")) {return Arrays.asList("list");}
                        else if (args[1].toLowerCase().startsWith("t")) {return Arrays.asList("tp");}
                        else {return Arrays.asList("help", "create", "delete", "info", "list", "tp");}
                    }else if (args.length >= 3){
                        // create completes only the fourth argument, and only when args[2] is not
                        // yet a key under Regions. With three arguments this branch and the next
                        // one both fail for create, so it gets the empty list.
                        if (args[1].equalsIgnoreCase("create")
                                && sender.hasPermission(Main.config.getString("Permissions.Commands.Region.Create"))
                                && args.length == 4
                                && Main.regions.get("Regions." + args[2]) == null) {
                            ArrayList<String> list = new ArrayList<>();
                            // getKeys(false) returns only the direct children of
                            // Jump-Pad-Settings. They are filtered case-insensitively but returned
                            // in their stored case. For example, keys Big and bounce with "b"
                            // typed return both.
                            for (String name : Main.jumppad.getConfigurationSection("Jump-Pad-Settings").getKeys(false)) {
                                if (name.toLowerCase().startsWith(args[3].toLowerCase())) {list.add(name);}
                            }
                            return list;
                        }
                        else if ((args[1].equalsIgnoreCase("info")
                                && sender.hasPermission(Main.config.getString("Permissions.Commands.Region.Info")))
                                || (args[1].equalsIgnoreCase("delete")
                                && sender.hasPermission(Main.config.getString("Permissions.Commands.Region.Delete")))
                                || (args[1].equalsIgnoreCase("tp")
                                && sender.hasPermission(Main.config.getString("Permissions.Commands.Region.Teleport")))) {
                            // info, delete and tp share this branch, each gated by its own
                            // permission. The candidates are filtered by args[2] even when a
                            // fourth or later argument is being typed.
                            ArrayList<String> list = new ArrayList<>();
                            for (String name : Main.regions.getConfigurationSection("Regions").getKeys(false)) {
                                if (name.toLowerCase().startsWith(args[2].toLowerCase())) {list.add(name);}
                            }
                            return list;
                        }
                    }
                }else if (args[0].equalsIgnoreCase("jumppad")){
                    // The jumppad subcommand has the same actions as region except tp. An empty
                    // second argument gets all five.
                    if (args.length == 2){
                        if (args[1].toLowerCase().startsWith("h")) {return Arrays.asList("help");}
                        else if (args[1].toLowerCase().startsWith("c")) {return Arrays.asList("create");}
                        else if (args[1].toLowerCase().startsWith("d")) {return Arrays.asList("delete");}
                        else if (args[1].toLowerCase().startsWith("i")) {return Arrays.asList("info");}
                        else if (args[1].toLowerCase().startsWith("l")) {return Arrays.asList("list");}
                        else {return Arrays.asList("help", "create", "delete", "info", "list");}
                    }else if (args.length == 3){
                        // Names are suggested only at exactly three arguments; later positions get
                        // the empty list.
                        if ((args[1].equalsIgnoreCase("info")
                                && sender.hasPermission(Main.config.getString("Permissions.Commands.JumpPad.Info")))
                                || (args[1].equalsIgnoreCase("delete")
                                && sender.hasPermission(Main.config.getString("Permissions.Commands.JumpPad.Delete")))) {
                            ArrayList<String> list = new ArrayList<>();
                            for (String name : Main.jumppad.getConfigurationSection("Jump-Pad-Settings").getKeys(false)) {
                                if (name.toLowerCase().startsWith(args[2].toLowerCase())) {list.add(name);}
                            }
                            return list;
                        }
                    }
                }else if (args[0].equalsIgnoreCase("particle")){
                    // The enclosing branch already requires at least two arguments, so this case
                    // is exactly two.
                    if (args.length <= 2){
                        if (args[1].toLowerCase().startsWith("h")) {return Arrays.asList("help");}
                        else if (args[1].toLowerCase().startsWith("a")) {return Arrays.asList("add");}
                        else if (args[1].toLowerCase().startsWith("r")) {return Arrays.asList("remove");}
                        else if (args[1].toLowerCase().startsWith("l")) {return Arrays.asList("list");}
                        else if (args[1].toLowerCase().startsWith("c")) {return Arrays.asList("clear");}
                        else if (args[1].toLowerCase().startsWith("e")) {return Arrays.asList("enabled");}
                        else {return Arrays.asList("help", "add", "remove", "clear", "list", "enabled");}
                    }else if (args.length == 3){
                        // Each of the five actions needs its own permission before region names
                        // are offered for args[2].
                        if ((args[1].equalsIgnoreCase("add")
                                && sender.hasPermission(Main.config.getString("Permissions.Commands.Particle.Add")))
                                || (args[1].equalsIgnoreCase("remove")
                                && sender.hasPermission(Main.config.getString("Permissions.Commands.Particle.Remove")))
                                || (args[1].equalsIgnoreCase("list")
                                && sender.hasPermission(Main.config.getString("Permissions.Commands.Particle.List")))
                                || (args[1].equalsIgnoreCase("clear")
                                && sender.hasPermission(Main.config.getString("Permissions.Commands.Particle.Clear")))
                                || (args[1].equalsIgnoreCase("enabled")
                                && sender.hasPermission(Main.config.getString("Permissions.Commands.Particle.Enabled")))) {
                            ArrayList<String> list = new ArrayList<>();
                            for (String name : Main.regions.getConfigurationSection("Regions").getKeys(false)) {
                                if (name.toLowerCase().startsWith(args[2].toLowerCase())) {list.add(name);}
                            }
                            return list;
                        }
                    }else if (args.length == 4){
                        // Effects are offered only when args[2] names an existing region and the
                        // sender may add particles.
                        if (args[1].equalsIgnoreCase("add")
                                && Main.regions.get("Regions." + args[2]) != null
                                && sender.hasPermission(Main.config.getString("Permissions.Commands.Particle.Add"))) {
                            ArrayList<String> list = new ArrayList<>();
                            for (Effect particle : Effect.values()) {
                                // Both sides are lowercased for the match, but the constant names
                                // are returned as declared.
                                if (particle.toString().toLowerCase().startsWith(args[3].toLowerCase())) {list.add(particle.toString());}
                            }
                            return list;
                        }
                        else if (args[1].equalsIgnoreCase("remove")
                                && Main.regions.get("Regions." + args[2]) != null
                                && sender.hasPermission(Main.config.getString("Permissions.Commands.Particle.Remove"))
                                && Main.regions.get("Regions." + args[2] + ".Particle.Particle-List") != null) {
                            ArrayList<String> list = new ArrayList<>();
                            for (String particle : Main.regions.getStringList("Regions." + args[2] + ".Particle.Particle-List")) {
                                // Only the text before the first hyphen is shown, so an entry
                                // stored as NAME-rest yields NAME. An entry without a hyphen is
                                // returned whole.
                                if (particle.split("-")[0].toLowerCase().startsWith(args[3].toLowerCase())) {list.add(particle.split("-")[0]);}
                            }
                            return list;
                        }
                    }
                }else if (args[0].equalsIgnoreCase("sound")){
                    // The sound branch mirrors the particle branch, with Sound permissions and
                    // Sound-List in place of the particle ones.
                    if (args.length <= 2){
                        if (args[1].toLowerCase().startsWith("h")) {return Arrays.asList("help");}
                        else if (args[1].toLowerCase().startsWith("a")) {return Arrays.asList("add");}
                        else if (args[1].toLowerCase().startsWith("r")) {return Arrays.asList("remove");}
                        else if (args[1].toLowerCase().startsWith("l")) {return Arrays.asList("list");}
                        else if (args[1].toLowerCase().startsWith("c")) {return Arrays.asList("clear");}
                        else if (args[1].toLowerCase().startsWith("e")) {return Arrays.asList("enabled");}
                        else {return Arrays.asList("help", "add", "remove", "clear", "list", "enabled");}
                    }else if (args.length == 3){
                        if ((args[1].equalsIgnoreCase("add")
                                && sender.hasPermission(Main.config.getString("Permissions.Commands.Sound.Add")))
                                || (args[1].equalsIgnoreCase("remove")
                                && sender.hasPermission(Main.config.getString("Permissions.Commands.Sound.Remove")))
                                || (args[1].equalsIgnoreCase("list")
                                && sender.hasPermission(Main.config.getString("Permissions.Commands.Sound.List")))
                                || (args[1].equalsIgnoreCase("clear")
                                && sender.hasPermission(Main.config.getString("Permissions.Commands.Sound.Clear")))
                                || (args[1].equalsIgnoreCase("enabled")
                                && sender.hasPermission(Main.config.getString("Permissions.Commands.Sound.Enabled")))) {
                            ArrayList<String> list = new ArrayList<>();
                            for (String name : Main.regions.getConfigurationSection("Regions").getKeys(false)) {
                                if (name.toLowerCase().startsWith(args[2].toLowerCase())) {list.add(name);}
                            }
                            return list;
                        }
                    }else if (args.length == 4){
                        if (args[1].equalsIgnoreCase("add")
                                && Main.regions.get("Regions." + args[2]) != null
                                && sender.hasPermission(Main.config.getString("Permissions.Commands.Sound.Add"))) {
                            ArrayList<String> list = new ArrayList<>();
                            // Every Sound constant whose lowercased name starts with the typed
                            // text is listed. With an empty fourth argument, all of them are
                            // returned.
                            for (Sound sound : Sound.values()) {
                                if (sound.toString().toLowerCase().startsWith(args[3].toLowerCase())) {list.add(sound.toString());}
                            }
                            return list;
                        }
                        else if (args[1].equalsIgnoreCase("remove")
                                && Main.regions.get("Regions." + args[2]) != null
                                && sender.hasPermission(Main.config.getString("Permissions.Commands.Sound.Remove"))
                                && Main.regions.get("Regions." + args[2] + ".Sound.Sound-List") != null) {
                            ArrayList<String> list = new ArrayList<>();
                            for (String sound : Main.regions.getStringList("Regions." + args[2] + ".Sound.Sound-List")) {
                                // The same rule as for particles applies: the part before the
                                // first hyphen is matched and shown.
                                if (sound.split("-")[0].toLowerCase().startsWith(args[3].toLowerCase())) {list.add(sound.split("-")[0]);}
                            }
                            return list;
                        }
                    }
                }
            }
        }
        // Returning an empty list rather than null stops Bukkit from falling back to its default
        // player-name completion.
        return new ArrayList<>();
    }

    /**
     * Main must have set its instance before this runs. Main constructs the completer in onEnable
     * only after assigning instance and passing the name check.
     */
    public TabCompleter() {
        Main.getInstance().getCommand("jumppad").setTabCompleter(this);
        Main.getInstance().getCommand("jp").setTabCompleter(this);
    }
}
