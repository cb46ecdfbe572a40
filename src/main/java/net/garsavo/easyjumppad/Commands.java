/*
 * Handles the jumppad and jp commands: it picks an area from the first argument (help, reload,
 * select, tool, region, jumppad, particle, sound) and an action from the second, reads and edits
 * the shared Main.regions and Main.jumppad stores, and hands each change to API.saveRegions or
 * API.saveJumpPad. Every reply text is looked up in Main.messages under the Language setting plus
 * a key, then has its placeholders filled, {prefix} set from the Prefix setting, & turned into §
 * and /n into a line break. Players pass a permission check taken from the Permissions.Commands
 * settings before each named action. Any other sender runs the same actions unchecked, and gets
 * Unavailable-Command for the actions that need a location, an inventory or a selection. Region
 * creation reads the per-player spots that select stored through API.setSpot1 and API.setSpot2, so
 * both spots must be selected first.
 */
package net.garsavo.easyjumppad;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Holds no fields of its own, so each call starts fresh. All lasting state lives in Main's stores,
 * in API's spot maps and in the tool item, which it only reads.
 */
public class Commands implements CommandExecutor {

    /**
     * Building the object is what routes both commands here, so it must be created once the plugin
     * returned by Main.getInstance is running. Both names have to be declared for that plugin: in
     * Bukkit, getCommand gives null for a name it does not know, and the chained setExecutor call
     * would then throw.
     */
    public Commands() {
        // jumppad and jp get this same instance, so both names reach the same onCommand and share
        // every branch below.
        Main.getInstance().getCommand("jumppad").setExecutor(this);
        Main.getInstance().getCommand("jp").setExecutor(this);
    }

    /**
     * Every exit returns false, both the early returns in the remove actions and the final one. In
     * Bukkit a false result counts as failed use, and the server then also sends the command's
     * usage text when one is set. The body branches first on the sender type, then on args[0] and
     * args[1], compared without regard to case. Within each action, the argument count decides
     * between showing its help text and doing the work.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // cmd.getName is the registered command name, not the typed label, so an alias declared
        // for either command still passes this test.
        if (cmd.getName().equalsIgnoreCase("jp") || cmd.getName().equalsIgnoreCase("jumppad")) {
            // Only the Player branch checks permissions, reads a location or inventory, and keys
            // spots by player name; the else branch further down serves every other sender.
            if (sender instanceof Player) {
                Player p = (Player) sender;
                // No arguments at all is answered with Unknown-Command rather than help, and needs
                // no permission.
                if (args.length == 0) {
                    // Every reply replaces in the same order: placeholders and {prefix} first,
                    // then & to §, then /n to a line break. Because {prefix} is filled before the
                    // & step, colour codes in the Prefix setting convert too: with Prefix &6[JP]
                    // and the text {prefix} &cUnknown, the player sees §6[JP] §cUnknown. Text put
                    // in by a placeholder is converted the same way, so an & or /n typed into a
                    // name also changes the output.
                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Unknown-Command").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                } else if (args.length >= 1) {
                    // help sends each entry of the Help-Command list as its own message, each put
                    // through the same replacements.
                    if (args[0].equalsIgnoreCase("help")) {
                        // The node name is read from Main.config at each call rather than kept, so
                        // it follows whatever Main.config holds when the command runs.
                        if (p.hasPermission(Main.config.getString("Permissions.Commands.Help"))) {
                            for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Help-Command")) {
                                p.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                            }
                        } else {
                            // No-Permission sits directly under the language path rather than
                            // under Command-Messages, and every refused player action below sends
                            // this same key.
                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                        }
                    } else if (args[0].equalsIgnoreCase("reload")) {
                        if (p.hasPermission(Main.config.getString("Permissions.Commands.Reload"))) {
                            // API.reloadConfig runs before the reply is looked up, so the Reload
                            // text, the Language path and the Prefix all come from what
                            // Main.messages and Main.config hold after it returns.
                            API.reloadConfig();
                            // The Reload reply is a single text, not a list like the help replies.
                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Reload").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                        } else {
                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                        }
                    } else if (args[0].equalsIgnoreCase("select")) {
                        if (p.hasPermission(Main.config.getString("Permissions.Commands.Select"))) {
                            // select on its own shows Select.Help. With a second argument only 1
                            // or 2 act, and any other value, such as 3 or a, falls to the same
                            // help.
                            if (args.length == 1) {
                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Select.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                            } else if (args.length >= 2) {
                                if (args[1].equalsIgnoreCase("1")) {
                                    // Stores the player's block position as spot 1. Region create
                                    // later reads it back from API.spot1 by player name. getBlockX
                                    // floors, so standing at x = -0.5 records -1 and x = 3.9
                                    // records 3.
                                    API.setSpot1(p, p.getWorld(), p.getLocation().getBlockX(), p.getLocation().getBlockY(), p.getLocation().getBlockZ());
                                    // The reply key is Select.Spot1, directly under the language
                                    // path. Its {x}, {y} and {z} are read again from the player's
                                    // location, so they show the same floored block numbers that
                                    // were just stored.
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Select.Spot1").replace("{world}", p.getWorld().getName()).replace("{x}", String.valueOf(p.getLocation().getBlockX())).replace("{y}", String.valueOf(p.getLocation().getBlockY())).replace("{z}", String.valueOf(p.getLocation().getBlockZ())).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                } else if (args[1].equalsIgnoreCase("2")) {
                                    // Spot 2 is kept apart from spot 1 through API.setSpot2.
                                    // Region create refuses to run until both spots exist for this
                                    // player name.
                                    API.setSpot2(p, p.getWorld(), p.getLocation().getBlockX(), p.getLocation().getBlockY(), p.getLocation().getBlockZ());
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Select.Spot2").replace("{world}", p.getWorld().getName()).replace("{x}", String.valueOf(p.getLocation().getBlockX())).replace("{y}", String.valueOf(p.getLocation().getBlockY())).replace("{z}", String.valueOf(p.getLocation().getBlockZ())).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Select.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            }
                        } else {
                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                        }
                    } else if (args[0].equalsIgnoreCase("tool")) {
                        // Tool is guarded by its own node. The item added is the one held in
                        // API.tool.
                        if (p.hasPermission(Main.config.getString("Permissions.Commands.Tool"))) {
                            // The item from API.tool is added again on every call, so repeating the
                            // command gives another copy each time.
                            p.getInventory().addItem(API.tool);
                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Tool.Given").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                        } else {
                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                        }
                    } else if (args[0].equalsIgnoreCase("region")) {
                        // A bare region, region help and any unknown word after region all show
                        // the Region.Help list, each guarded by the Region.Help node.
                        if (args.length == 1) {
                            if (p.hasPermission(Main.config.getString("Permissions.Commands.Region.Help"))) {
                                for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Region.Help")) {
                                    p.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else {
                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                            }
                        } else if (args.length >= 2) {
                            if (args[1].equalsIgnoreCase("help")) {
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.Region.Help"))) {
                                    for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Region.Help")) {
                                        p.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("create")) {
                                // The create node is checked before the argument count is looked
                                // at, so a player without it gets No-Permission even for a bare
                                // create.
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.Region.Create"))) {
                                    // create expects the region name in args[2] and the jump pad
                                    // name in args[3], so 3 or fewer arguments only show
                                    // Create.Help. Exactly 4 makes a region with no delay. 5 or
                                    // more also takes args[4] as the delay and ignores anything
                                    // after it.
                                    if (args.length <= 3) {
                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Create.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else if (args.length == 4) {
                                        // Checks run in a set order, and the first that fails
                                        // sends its message with nothing written: region name
                                        // taken, then jump pad unknown, then spot 1 missing, then
                                        // spot 2 missing. get returns non-null for any value or
                                        // section at Regions.<name>, so a name holding even one
                                        // key counts as taken.
                                        if (Main.regions.get("Regions." + args[2]) != null) {
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Create.Exist").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            // The jump pad must already exist under
                                            // Jump-Pad-Settings in Main.jumppad. The region keeps
                                            // only the pad's name in its Jump-Pad key, not a copy
                                            // of the pad's settings.
                                            if (Main.jumppad.get("Jump-Pad-Settings." + args[3]) != null) {
                                                // Spots are found by player name, so a spot chosen
                                                // under one name is not seen under another. Null
                                                // means select 1 was never run for this name.
                                                if (API.spot1.get(p.getName()) == null) {
                                                    // Spot 1 is tested before spot 2, so a player with
                                                    // neither spot gets only the Unselected-Spot1 text.
                                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Create.Unselected-Spot1").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                } else {
                                                    if (API.spot2.get(p.getName()) == null) {
                                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Create.Unselected-Spot2").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                    } else {
                                                        // Writes Jump-Pad, World and six block coordinates
                                                        // under Regions.<name>. No Delay key is written on
                                                        // this path, which is how info later shows the
                                                        // No-Delay text for such a region.
                                                        Main.regions.set("Regions." + args[2] + ".Jump-Pad", args[3]);
                                                        // World comes from spot 1 alone; spot 2 adds only
                                                        // its three coordinates, whatever world it was
                                                        // chosen in.
                                                        Main.regions.set("Regions." + args[2] + ".World", API.spot1.get(p.getName()).getWorld().getName());
                                                        // Coordinates are kept in the order they were
                                                        // chosen, not sorted into low and high corners: spot
                                                        // 1 at X 20 and spot 2 at X 5 stay 20 and 5, and
                                                        // teleport only averages them.
                                                        Main.regions.set("Regions." + args[2] + ".Location.Spot1.X", API.spot1.get(p.getName()).getBlockX());
                                                        Main.regions.set("Regions." + args[2] + ".Location.Spot1.Y", API.spot1.get(p.getName()).getBlockY());
                                                        Main.regions.set("Regions." + args[2] + ".Location.Spot1.Z", API.spot1.get(p.getName()).getBlockZ());
                                                        Main.regions.set("Regions." + args[2] + ".Location.Spot2.X", API.spot2.get(p.getName()).getBlockX());
                                                        Main.regions.set("Regions." + args[2] + ".Location.Spot2.Y", API.spot2.get(p.getName()).getBlockY());
                                                        Main.regions.set("Regions." + args[2] + ".Location.Spot2.Z", API.spot2.get(p.getName()).getBlockZ());
                                                        // The save call comes after all eight keys are set,
                                                        // so what it hands on is the full region.
                                                        API.saveRegions();
                                                        // {delay} takes the No-Delay text because no delay
                                                        // was given; {region} and {jumppad} echo the typed
                                                        // names.
                                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Create.Succeed-Create").replace("{region}", args[2]).replace("{jumppad}", args[3]).replace("{delay}", Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Create.No-Delay")).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                    }
                                                }
                                            } else {
                                                // Reached when no pad named args[3] exists; nothing
                                                // is written, whatever the spots hold.
                                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Create.Unknown-JumpPad").replace("{jumppad}", args[3]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            }
                                        }
                                    } else if (args.length >= 5) {
                                        // With 5 or more arguments the same four checks run in the
                                        // same order before the delay is looked at; args[5] and
                                        // later are never read.
                                        if (Main.regions.get("Regions." + args[2]) != null) {
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Create.Exist").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            if (Main.jumppad.get("Jump-Pad-Settings." + args[3]) != null) {
                                                if (API.spot1.get(p.getName()) == null) {
                                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Create.Unselected-Spot1").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                } else {
                                                    if (API.spot2.get(p.getName()) == null) {
                                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Create.Unselected-Spot2").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                    } else {
                                                        // Jump-Pad and World are set before args[4] is
                                                        // parsed. A bad delay therefore throws with those
                                                        // two keys already in place, and the catch then
                                                        // clears them.
                                                        try {
                                                            Main.regions.set("Regions." + args[2] + ".Jump-Pad", args[3]);
                                                            Main.regions.set("Regions." + args[2] + ".World", API.spot1.get(p.getName()).getWorld().getName());
                                                            // Double.valueOf stores the delay as a double: 2 is
                                                            // kept as 2.0, and forms such as 1e1 (10.0) or NaN
                                                            // also parse.
                                                            Main.regions.set("Regions." + args[2] + ".Delay", Double.valueOf(args[4]));
                                                            Main.regions.set("Regions." + args[2] + ".Location.Spot1.X", API.spot1.get(p.getName()).getBlockX());
                                                            Main.regions.set("Regions." + args[2] + ".Location.Spot1.Y", API.spot1.get(p.getName()).getBlockY());
                                                            Main.regions.set("Regions." + args[2] + ".Location.Spot1.Z", API.spot1.get(p.getName()).getBlockZ());
                                                            Main.regions.set("Regions." + args[2] + ".Location.Spot2.X", API.spot2.get(p.getName()).getBlockX());
                                                            Main.regions.set("Regions." + args[2] + ".Location.Spot2.Y", API.spot2.get(p.getName()).getBlockY());
                                                            Main.regions.set("Regions." + args[2] + ".Location.Spot2.Z", API.spot2.get(p.getName()).getBlockZ());
                                                            // As on the 4-argument path, the save runs only once
                                                            // all nine keys, Delay included, are set.
                                                            API.saveRegions();
                                                            // Unlike the 4-argument reply, {delay} here is
                                                            // args[4] as typed, so 2 shows as 2 though 2.0 is
                                                            // stored.
                                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Create.Succeed-Create").replace("{region}", args[2]).replace("{jumppad}", args[3]).replace("{delay}", args[4]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                        } catch (Exception ex) {
                                                            // drop the partly written region so it does not block a retry
                                                            Main.regions.set("Regions." + args[2], null);
                                                            // Any exception thrown in the try ends in this
                                                            // reply, which always names args[4]; no save runs on
                                                            // this path.
                                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Create.Not-a-number").replace("{number}", args[4]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Unknown pad name on the delay path: nothing is
                                                // written and the delay is never parsed.
                                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Create.Unknown-JumpPad").replace("{jumppad}", args[3]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            }
                                        }
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("delete")) {
                                // delete asks for the Region.Delete node; with no name after
                                // delete only Delete.Help is shown.
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.Region.Delete"))) {
                                    if (args.length == 2) {
                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Delete.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else if (args.length >= 3) {
                                        if (Main.regions.get("Regions." + args[2]) == null) {
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Delete.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            // Setting Regions.<name> to null removes the whole
                                            // region at once, including its delay, its particle
                                            // and sound lists and both enabled flags. The save
                                            // follows.
                                            Main.regions.set("Regions." + args[2], null);
                                            API.saveRegions();
                                            // The reply echoes the typed name; deleting a region
                                            // does not touch the pad it named.
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Delete.Succeed-Delete").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        }
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("tp") || args[1].equalsIgnoreCase("teleport")) {
                                // tp and teleport are two spellings of the same action, under the
                                // Region.Teleport node.
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.Region.Teleport"))) {
                                    if (args.length == 2) {
                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Teleport.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else if (args.length >= 3) {
                                        if (Main.regions.get("Regions." + args[2]) == null) {
                                            // An unknown region name gets Unknown-region, and no
                                            // teleport is tried.
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Teleport.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            try {
                                                // The target is the midpoint of the two stored spots
                                                // on each axis: X 10 and 15 give 12.5. getDouble
                                                // reads the stored whole numbers as doubles, so the
                                                // division keeps the half.
                                                double x = (Main.regions.getDouble("Regions." + args[2] + ".Location.Spot1.X") + Main.regions.getDouble("Regions." + args[2] + ".Location.Spot2.X")) / 2;
                                                // Y is averaged the same way, so the player can land
                                                // partway up a block: spots at Y 64 and 65 give
                                                // 64.5.
                                                double y = (Main.regions.getDouble("Regions." + args[2] + ".Location.Spot1.Y") + Main.regions.getDouble("Regions." + args[2] + ".Location.Spot2.Y")) / 2;
                                                double z = (Main.regions.getDouble("Regions." + args[2] + ".Location.Spot1.Z") + Main.regions.getDouble("Regions." + args[2] + ".Location.Spot2.Z")) / 2;
                                                // The world is looked up again by the stored name at
                                                // teleport time. The player's current yaw and pitch
                                                // are kept, so only the position changes.
                                                p.teleport(new Location(Bukkit.getWorld(Main.regions.getString("Regions." + args[2] + ".World")), x, y, z, p.getLocation().getYaw(), p.getLocation().getPitch()));
                                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Teleport.Succeed-Teleport").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            } catch (Exception ex) {
                                                // Any exception from reading the values, building
                                                // the location or teleporting ends here, with the
                                                // Teleport.Error text naming the region.
                                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Teleport.Error").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            }
                                        }
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("info")) {
                                // info asks for the Region.Info node; a missing name shows
                                // Info.Help and an unknown one shows Unknown-region.
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.Region.Info"))) {
                                    if (args.length == 2) {
                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Info.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else if (args.length >= 3) {
                                        if (Main.regions.get("Regions." + args[2]) == null) {
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Info.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Region.Info.Messages")) {
                                                // Each Info.Messages entry is filled from the stored
                                                // region. {delay} falls back to the No-Delay text
                                                // when no Delay key exists, as for regions made with
                                                // 4 arguments. The six coordinates come back as text
                                                // through getString.
                                                p.sendMessage(message.replace("{region}", args[2]).replace("{jumppad}", Main.regions.getString("Regions." + args[2] + ".Jump-Pad")).replace("{world}", Main.regions.getString("Regions." + args[2] + ".World")).replace("{delay}", Main.regions.get("Regions." + args[2] + ".Delay") != null ? Main.regions.getString("Regions." + args[2] + ".Delay") : Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Info.No-Delay")).replace("{x1}", Main.regions.getString("Regions." + args[2] + ".Location.Spot1.X")).replace("{y1}", Main.regions.getString("Regions." + args[2] + ".Location.Spot1.Y")).replace("{z1}", Main.regions.getString("Regions." + args[2] + ".Location.Spot1.Z")).replace("{x2}", Main.regions.getString("Regions." + args[2] + ".Location.Spot2.X")).replace("{y2}", Main.regions.getString("Regions." + args[2] + ".Location.Spot2.Y")).replace("{z2}", Main.regions.getString("Regions." + args[2] + ".Location.Spot2.Z")).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            }
                                        }
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("list")) {
                                // list takes no further argument; anything after list is ignored.
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.Region.List"))) {
                                    // A Regions section must exist for this call to succeed.
                                    // getKeys(false) lists only its direct children, which are the
                                    // region names and not their inner keys.
                                    if (Main.regions.getConfigurationSection("Regions").getKeys(false).isEmpty()) {
                                        // No-Region is sent when the section exists but holds no
                                        // regions.
                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.List.No-Region").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else {
                                        // Each name goes through the List.Format text and gets one
                                        // trailing space. For two regions spawn and arena, in that
                                        // order, with Format &a{region}, the string grows to
                                        // &aspawn &aarena with a final space.
                                        String regions = "";
                                        for (String region : Main.regions.getConfigurationSection("Regions").getKeys(false)) {
                                            regions += Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.List.Format").replace("{region}", region) + " ";
                                        }
                                        // The list cannot be empty here, since No-Region was sent
                                        // instead, so there is always a trailing space to cut; the
                                        // example becomes &aspawn &aarena.
                                        regions = regions.substring(0, regions.length() - 1);
                                        // Each List.Messages entry is sent separately, and any
                                        // entry containing {regions} gets the full joined list.
                                        for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Region.List.Messages")) {
                                            // The joined names go into {regions} before the &
                                            // step, so the Format's colour codes become § codes:
                                            // the example shows as §aspawn §aarena.
                                            p.sendMessage(message.replace("{regions}", regions).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        }
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else {
                                // Any other word after region gets the Region.Help list, under the
                                // Region.Help node.
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.Region.Help"))) {
                                    for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Region.Help")) {
                                        p.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            }
                        }
                    } else if (args[0].equalsIgnoreCase("jumppad")) {
                        // jumppad on its own, jumppad help and any unknown word after it all show
                        // the JumpPad.Help list, guarded by the JumpPad.Help node.
                        if (args.length == 1) {
                            if (p.hasPermission(Main.config.getString("Permissions.Commands.JumpPad.Help"))) {
                                for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.JumpPad.Help")) {
                                    p.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else {
                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                            }
                        } else if (args.length >= 2) {
                            if (args[1].equalsIgnoreCase("help")) {
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.JumpPad.Help"))) {
                                    for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.JumpPad.Help")) {
                                        p.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("create")) {
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.JumpPad.Create"))) {
                                    // create reads the pad name from args[2], X from args[3], Y
                                    // from args[4], and either Z or the word true from args[5];
                                    // fewer than 6 arguments shows Create.Help. Exactly 6 stores
                                    // no permission. 7 or more also stores args[6] as the pad's
                                    // permission.
                                    if (args.length <= 5) {
                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else if (args.length == 6) {
                                        // A name already under Jump-Pad-Settings is refused before
                                        // anything is written, so an existing pad is never partly
                                        // overwritten.
                                        if (Main.jumppad.get("Jump-Pad-Settings." + args[2]) != null) {
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Exist").replace("{jumppad}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            // parsed stays true only while every number parses. Each
                                            // value is tried in its own try, so a sender who
                                            // mistypes both X and Y gets one Not-a-number message
                                            // for each bad value, not just for the first.
                                            boolean parsed = true;
                                            try {
                                                // Each value is written into Main.jumppad as soon as
                                                // it parses, before the other values are known.
                                                // Double.valueOf accepts forms such as -0.5, 1e1
                                                // (stored as 10.0) and NaN.
                                                Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Velocity.X", Double.valueOf(args[3]));
                                            } catch (Exception ex) {
                                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Not-a-number").replace("{number}", args[3]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                parsed = false;
                                            }
                                            try {
                                                Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Velocity.Y", Double.valueOf(args[4]));
                                            } catch (Exception ex) {
                                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Not-a-number").replace("{number}", args[4]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                parsed = false;
                                            }
                                            // The word true, in any case, in the Z slot picks
                                            // Jump-Forward instead of a number: no Velocity.Z key
                                            // is written and Jump-Forward is set true. Any other
                                            // text must parse as a double. create boost 0.5 1.2
                                            // true gives X 0.5, Y 1.2 and Jump-Forward true; with
                                            // 2 in place of true it gives Z 2.0 and Jump-Forward
                                            // false.
                                            if (!args[5].equalsIgnoreCase("true")) {
                                                try {
                                                    Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Velocity.Z", Double.valueOf(args[5]));
                                                    // Jump-Forward false is written only after Z parsed,
                                                    // so a failed Z leaves no Jump-Forward key before
                                                    // the null set runs.
                                                    Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Velocity.Jump-Forward", false);
                                                } catch (Exception ex) {
                                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Not-a-number").replace("{number}", args[5]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                    parsed = false;
                                                }
                                            } else {
                                                // No Velocity.Z is written on this path; jumppad
                                                // info then shows the Nothing text for {z}.
                                                Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Velocity.Jump-Forward", true);
                                            }
                                            // Only a fully parsed pad is saved. Otherwise the null
                                            // set below drops every key written so far and no save
                                            // runs, so the name stays free for another try.
                                            if (parsed) {
                                                API.saveJumpPad();
                                                // {z} shows the Nothing text when Jump-Forward was
                                                // chosen, and {permission} shows the
                                                // No-Permission-Restrictions text since this path
                                                // stores none. {x}, {y} and {z} echo what was typed,
                                                // so 1e1 is shown as 1e1 while 10.0 is stored.
                                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Succeed-Create").replace("{jumppad}", args[2]).replace("{x}", args[3]).replace("{y}", args[4]).replace("{z}", args[5].equalsIgnoreCase("true") ? Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Nothing") : args[5]).replace("{permission}", Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.No-Permission-Restrictions")).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            } else {
                                                // No save call follows this removal; the
                                                // Not-a-number replies already sent are the only
                                                // output.
                                                Main.jumppad.set("Jump-Pad-Settings." + args[2], null);
                                            }
                                        }
                                    } else if (args.length >= 7) {
                                        // With 7 or more arguments the same checks and parsing run
                                        // as for 6. The only difference is the Permission key
                                        // taken from args[6].
                                        if (Main.jumppad.get("Jump-Pad-Settings." + args[2]) != null) {
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Exist").replace("{jumppad}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            boolean parsed = true;
                                            try {
                                                Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Velocity.X", Double.valueOf(args[3]));
                                            } catch (Exception ex) {
                                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Not-a-number").replace("{number}", args[3]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                parsed = false;
                                            }
                                            try {
                                                Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Velocity.Y", Double.valueOf(args[4]));
                                            } catch (Exception ex) {
                                               p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Not-a-number").replace("{number}", args[4]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                parsed = false;
                                            }
                                            if (!args[5].equalsIgnoreCase("true")) {
                                                try {
                                                    Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Velocity.Z", Double.valueOf(args[5]));
                                                    Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Velocity.Jump-Forward", false);
                                                } catch (Exception ex) {
                                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Not-a-number").replace("{number}", args[5]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                    parsed = false;
                                                }
                                            } else {
                                                Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Velocity.Jump-Forward", true);
                                            }
                                            // Permission holds args[6] exactly as typed, and any
                                            // arguments after it are ignored; jumppad info shows
                                            // it under {permission}.
                                            Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Permission", args[6]);
                                            if (parsed) {
                                                API.saveJumpPad();
                                                // {permission} echoes args[6] here, where the
                                                // 6-argument path shows the
                                                // No-Permission-Restrictions text.
                                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Succeed-Create").replace("{jumppad}", args[2]).replace("{x}", args[3]).replace("{y}", args[4]).replace("{z}", args[5].equalsIgnoreCase("true") ? Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Nothing") : args[5]).replace("{permission}", args[6]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            } else {
                                                // Also drops the Permission key written just above,
                                                // so a failed 7-argument create leaves nothing under
                                                // the name.
                                                Main.jumppad.set("Jump-Pad-Settings." + args[2], null);
                                            }
                                        }
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("delete")) {
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.JumpPad.Delete"))) {
                                    // delete asks for the JumpPad.Delete node; with no name only
                                    // Delete.Help is shown.
                                    if (args.length == 2) {
                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Delete.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else if (args.length >= 3) {
                                        if (Main.jumppad.get("Jump-Pad-Settings." + args[2]) == null) {
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Delete.Unknown-JumpPad").replace("{jumppad}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            // Removes the pad's whole entry and saves. Regions
                                            // that name this pad in their Jump-Pad key are left as
                                            // they are.
                                            Main.jumppad.set("Jump-Pad-Settings." + args[2], null);
                                            API.saveJumpPad();
                                            // The reply names the deleted pad; regions still
                                            // holding its name are not reported.
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Delete.Succeed-Delete").replace("{jumppad}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        }
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("info")) {
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.JumpPad.Info"))) {
                                    // info asks for the JumpPad.Info node; no name shows Info.Help
                                    // and an unknown name shows Unknown-JumpPad.
                                    if (args.length == 2) {
                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Info.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else if (args.length >= 3) {
                                        if (Main.jumppad.get("Jump-Pad-Settings." + args[2]) == null) {
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Info.Unknown-JumpPad").replace("{jumppad}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.JumpPad.Info.Messages")) {
                                                // Each Info.Messages entry is filled from the stored
                                                // pad. {permission} falls back to
                                                // No-Permission-Restrictions when there is no
                                                // Permission key. {jump-forward} shows Yes or No
                                                // from getBoolean, which reads a missing key as
                                                // false. {z} falls back to Nothing when no
                                                // Velocity.Z key exists, as for pads made with true.
                                                p.sendMessage(message.replace("{jumppad}", args[2]).replace("{permission}", Main.jumppad.get("Jump-Pad-Settings." + args[2] + ".Permission") != null ? Main.jumppad.getString("Jump-Pad-Settings." + args[2] + ".Permission") : Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Info.No-Permission-Restrictions")).replace("{jump-forward}", Main.jumppad.getBoolean("Jump-Pad-Settings." + args[2] + ".Velocity.Jump-Forward") ? Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Info.Yes") : Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Info.No")).replace("{x}", Main.jumppad.getString("Jump-Pad-Settings." + args[2] + ".Velocity.X")).replace("{y}", Main.jumppad.getString("Jump-Pad-Settings." + args[2] + ".Velocity.Y")).replace("{z}", Main.jumppad.get("Jump-Pad-Settings." + args[2] + ".Velocity.Z") != null ? Main.jumppad.getString("Jump-Pad-Settings." + args[2] + ".Velocity.Z") : Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Info.Nothing")).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            }
                                        }
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("list")) {
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.JumpPad.List"))) {
                                    // A Jump-Pad-Settings section must exist for this call to
                                    // succeed. getKeys(false) yields only the pad names, not their
                                    // Velocity or Permission keys.
                                    if (Main.jumppad.getConfigurationSection("Jump-Pad-Settings").getKeys(false).isEmpty()) {
                                        // No-JumpPad is sent when the section exists but holds no
                                        // pads.
                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.List.No-JumpPad").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else {
                                        String jumppads = "";
                                        for (String jumppad : Main.jumppad.getConfigurationSection("Jump-Pad-Settings").getKeys(false)) {
                                            // Same joining as for regions: with pads low and high
                                            // and Format {jumppad}, the text grows to low high
                                            // with a final space, which the substring below cuts.
                                            jumppads += Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.List.Format").replace("{jumppad}", jumppad) + " ";
                                        }
                                        jumppads = jumppads.substring(0, jumppads.length() - 1);
                                        for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.JumpPad.List.Messages")) {
                                            // Each List.Messages entry is sent on its own, with
                                            // the joined names in {jumppads}; the Format's & codes
                                            // become § in this step.
                                            p.sendMessage(message.replace("{jumppads}", jumppads).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        }
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else {
                                // Any other word after jumppad falls back to the JumpPad.Help
                                // list.
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.JumpPad.Help"))) {
                                    for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.JumpPad.Help")) {
                                        p.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            }
                        }
                    } else if (args[0].equalsIgnoreCase("particle")) {
                        // particle on its own, particle help and any unknown word after it all
                        // show the Particle.Help list, under the Particle.Help node.
                        if (args.length == 1) {
                            if (p.hasPermission(Main.config.getString("Permissions.Commands.Particle.Help"))) {
                                for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Particle.Help")) {
                                    p.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else {
                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                            }
                        } else if (args.length >= 2) {
                            if (args[1].equalsIgnoreCase("help")) {
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.Particle.Help"))) {
                                    for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Particle.Help")) {
                                        p.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("add")) {
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.Particle.Add"))) {
                                    // add reads the region from args[2], the effect from args[3]
                                    // and a whole number from args[4]. 4 or fewer arguments show
                                    // Add.Help, and arguments after the fifth are ignored.
                                    if (args.length <= 4) {
                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Add.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else if (args.length >= 5) {
                                        if (Main.regions.get("Regions." + args[2]) == null) {
                                            // The region is checked before the effect, so a bad
                                            // region and a bad effect together report only the
                                            // region.
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Add.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            // effectOf is tested before the number, so an unknown
                                            // effect gets Unknown-Effect even when args[4] is not
                                            // a number either.
                                            if (effectOf(args[3]) == null) {
                                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Add.Unknown-Effect").replace("{particle}", args[3]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            } else {
                                                try {
                                                    // The region's current list is read, extended by one
                                                    // entry and written back with set. A region with no
                                                    // list yet starts from an empty one.
                                                    List<String> particles = Main.regions.getStringList("Regions." + args[2] + ".Particle.Particle-List");
                                                    // Entries take the form NAME-value, where NAME is
                                                    // the effect's string form after upper-casing: smoke
                                                    // with 5 becomes SMOKE-5. A negative value gives a
                                                    // double hyphen, as in SMOKE--3, and splitting on -
                                                    // still yields SMOKE first. Adding an effect already
                                                    // in the list appends a second entry beside the
                                                    // first.
                                                    particles.add(Effect.valueOf(args[3].toUpperCase()).toString() + "-" + Integer.valueOf(args[4]));
                                                    Main.regions.set("Regions." + args[2] + ".Particle.Particle-List", particles);
                                                    // The save runs only after Integer.valueOf succeeded
                                                    // and the list was set, so a failed parse saves
                                                    // nothing.
                                                    API.saveRegions();
                                                    // The reply echoes args[3] and args[4] as typed, so
                                                    // smoke and +5 show as typed while SMOKE-5 is
                                                    // stored.
                                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Add.Succeed-Add").replace("{region}", args[2]).replace("{particle}", args[3]).replace("{value}", args[4]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                } catch (Exception ex) {
                                                    // A value such as 2.5, or 3000000000, which is past
                                                    // the int range, makes Integer.valueOf throw and
                                                    // ends here. Any other exception in the try also
                                                    // ends here, and the reply always names args[4].
                                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Add.Not-a-number").replace("{number}", args[4]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("remove")) {
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.Particle.Remove"))) {
                                    // remove reads the region from args[2] and the effect name
                                    // from args[3]; 3 or fewer arguments show Remove.Help.
                                    if (args.length <= 3) {
                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Remove.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else if (args.length >= 4) {
                                        if (Main.regions.get("Regions." + args[2]) == null) {
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Remove.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            // Ends the command for a missing region before any
                                            // search, returning false as every other exit does.
                                            return false;
                                        }
                                        boolean notFound = true;
                                        List<String> particles = Main.regions.getStringList("Regions." + args[2] + ".Particle.Particle-List");
                                        // The search runs from the last entry to the first and
                                        // stops at the first match, so only the newest matching
                                        // entry goes. With SMOKE-1, FLAME-2 and SMOKE-3, removing
                                        // smoke drops SMOKE-3 and keeps SMOKE-1 and FLAME-2.
                                        for (int i = particles.size() - 1; i > -1; i--) {
                                            // The name is the text before the first hyphen. Enum
                                            // constant names cannot contain a hyphen, so this
                                            // piece is the whole stored name. args[3] is matched
                                            // as typed, ignoring case, and does not pass through
                                            // effectOf.
                                            if (particles.get(i).split("-")[0].equalsIgnoreCase(args[3])) {
                                                particles.remove(i);
                                                // The shortened list is set and saved once, inside
                                                // the loop, just before the break.
                                                Main.regions.set("Regions." + args[2] + ".Particle.Particle-List", particles);
                                                API.saveRegions();
                                                // The reply names the effect as typed and the
                                                // region. Only one entry has been removed, even if
                                                // others still match.
                                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Remove.Succeed-Remove").replace("{region}", args[2]).replace("{particle}", args[3]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                notFound = false;
                                                break;
                                            }
                                        }
                                        // notFound still being true means no entry matched, so
                                        // Unknown-Effect is sent with the region and name.
                                        if (notFound) {
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Remove.Unknown-Effect").replace("{region}", args[2]).replace("{particle}", args[3]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        }
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("clear")) {
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.Particle.Clear"))) {
                                    // clear asks for the Particle.Clear node; with no region name
                                    // only Clear.Help is shown.
                                    if (args.length == 2) {
                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Clear.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else if (args.length >= 3) {
                                        if (Main.regions.get("Regions." + args[2]) == null) {
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Clear.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            // Clear writes an empty list rather than removing the
                                            // key, and Particle.Enabled keeps its value.
                                            Main.regions.set("Regions." + args[2] + ".Particle.Particle-List", new ArrayList<String>());
                                            API.saveRegions();
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Clear.Succeed-Clear").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        }
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("list")) {
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.Particle.List"))) {
                                    // list asks for the Particle.List node and needs a region name
                                    // in args[2].
                                    if (args.length == 2) {
                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.List.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else if (args.length >= 3) {
                                        if (Main.regions.get("Regions." + args[2]) == null) {
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.List.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            // Entries are listed only while Particle.Enabled is
                                            // true. A missing or false flag sends No-Particle even
                                            // when the list has entries, the same text as for an
                                            // empty list.
                                            if (Main.regions.getBoolean("Regions." + args[2] + ".Particle.Enabled")) {
                                                if (Main.regions.getStringList("Regions." + args[2] + ".Particle.Particle-List").isEmpty()) {
                                                    // Reached for an enabled region whose list is empty
                                                    // or missing.
                                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.List.No-Particle").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                } else {
                                                    // Builds the listed names with one trailing space
                                                    // each, the same pattern as the region list.
                                                    String effects = "";
                                                    for (String effect : Main.regions.getStringList("Regions." + args[2] + ".Particle.Particle-List")) {
                                                        // Only the name before the first hyphen is shown, so
                                                        // SMOKE-5 and SMOKE-9 both appear as SMOKE and the
                                                        // values are not listed.
                                                        effects += Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.List.Format").replace("{particle}", effect.split("-")[0]) + " ";
                                                    }
                                                    // The list is known to be non-empty here, so the
                                                    // final space always exists to cut.
                                                    effects = effects.substring(0, effects.length() - 1);
                                                    for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Particle.List.Messages")) {
                                                        // The whole space-joined list goes into {particle}
                                                        // in each List.Messages entry, alongside {region}.
                                                        p.sendMessage(message.replace("{particle}", effects).replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                    }
                                                }
                                            } else {
                                                // A disabled or unset flag gets the same No-Particle
                                                // text as an empty list, so the reply does not tell
                                                // the two apart.
                                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.List.No-Particle").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            }
                                        }
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("enabled")) {
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.Particle.Enabled"))) {
                                    // enabled asks for the Particle.Enabled node and needs a
                                    // region name in args[2].
                                    if (args.length == 2) {
                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Enabled.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else if (args.length >= 3) {
                                        if (Main.regions.get("Regions." + args[2]) == null) {
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Enabled.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else if (Main.regions.get("Regions." + args[2] + ".Particle.Enabled") == null) {
                                            // A region with no flag yet is switched on. After
                                            // that, each call flips the stored value, so three
                                            // calls on a new region give true, false, true, each
                                            // saved at once.
                                            Main.regions.set("Regions." + args[2] + ".Particle.Enabled", true);
                                            API.saveRegions();
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Enabled.Succeed-Enabled").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            // getBoolean decides the flip from the stored flag; a
                                            // true flag is set false and reported with
                                            // Succeed-Disabled.
                                            if (Main.regions.getBoolean("Regions." + args[2] + ".Particle.Enabled")) {
                                                Main.regions.set("Regions." + args[2] + ".Particle.Enabled", false);
                                                API.saveRegions();
                                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Enabled.Succeed-Disabled").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            } else {
                                                // A stored false, or any stored value that
                                                // getBoolean does not read as true, is switched to
                                                // true.
                                                Main.regions.set("Regions." + args[2] + ".Particle.Enabled", true);
                                                API.saveRegions();
                                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Enabled.Succeed-Enabled").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            }
                                        }
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else {
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.Particle.Help"))) {
                                    for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Particle.Help")) {
                                        p.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            }
                        }
                    } else if (args[0].equalsIgnoreCase("sound")) {
                        // sound on its own, sound help and any unknown word after it all show the
                        // Sound.Help list, under the Sound.Help node.
                        if (args.length == 1) {
                            if (p.hasPermission(Main.config.getString("Permissions.Commands.Sound.Help"))) {
                                for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Sound.Help")) {
                                    p.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else {
                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                            }
                        } else if (args.length >= 2) {
                            if (args[1].equalsIgnoreCase("help")) {
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.Sound.Help"))) {
                                    for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Sound.Help")) {
                                        p.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("add")) {
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.Sound.Add"))) {
                                    // add reads the region from args[2], the sound from args[3]
                                    // and a whole-number value from args[4]; 4 or fewer arguments
                                    // show Add.Help. With exactly 5 the third part is fixed at 1.
                                    // With 6 or more, args[5] supplies it and later arguments are
                                    // ignored.
                                    if (args.length <= 4) {
                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else if (args.length == 5) {
                                        if (Main.regions.get("Regions." + args[2]) == null) {
                                            // The region is checked before the sound name and
                                            // before any number.
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            // soundOf is tested before any number, so an unknown
                                            // sound gets Unknown-Sound whatever follows it.
                                            if (soundOf(args[3]) == null) {
                                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Unknown-Sound").replace("{sound}", args[3]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            } else {
                                                try {
                                                    List<String> sounds = Main.regions.getStringList("Regions." + args[2] + ".Sound.Sound-List");
                                                    // Entries take the form NAME-value-multiple. For a
                                                    // sound whose string form is S and a value of 2,
                                                    // this path stores S-2-1, while the reply fills
                                                    // {multiple} with the Nothing text rather than 1.
                                                    sounds.add(Sound.valueOf(args[3].toUpperCase()).toString() + "-" + Integer.valueOf(args[4]) + "-1");
                                                    Main.regions.set("Regions." + args[2] + ".Sound.Sound-List", sounds);
                                                    API.saveRegions();
                                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Succeed-Add").replace("{region}", args[2]).replace("{sound}", args[3]).replace("{value}", args[4]).replace("{multiple}", Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Nothing")).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                } catch (Exception ex) {
                                                    // Reached when args[4] is not an int, such as 1.5;
                                                    // nothing is set or saved, and the reply names
                                                    // args[4].
                                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Not-a-number").replace("{number}", args[4]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                }
                                            }
                                        }
                                    } else if (args.length >= 6) {
                                        if (Main.regions.get("Regions." + args[2]) == null) {
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            if (soundOf(args[3]) == null) {
                                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Unknown-Sound").replace("{sound}", args[3]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            } else {
                                                // The entry is built one part at a time, with one
                                                // nested try per number, so the catch that runs
                                                // tells which argument failed: the innermost names
                                                // args[5], the middle one args[4]. Value 2 and
                                                // multiple 3 give S-2-3.
                                                try {
                                                    String sound = Sound.valueOf(args[3].toUpperCase()).toString() + "-";
                                                    // The list is read before the numbers are parsed but
                                                    // written back only on full success.
                                                    List<String> sounds = Main.regions.getStringList("Regions." + args[2] + ".Sound.Sound-List");
                                                    try {
                                                        sound += Integer.valueOf(args[4]) + "-";
                                                        try {
                                                            sound += Integer.valueOf(args[5]);
                                                            // The entry joins the list, and the list is set and
                                                            // saved, only after both numbers parsed, so a
                                                            // failure adds nothing.
                                                            sounds.add(sound);
                                                            Main.regions.set("Regions." + args[2] + ".Sound.Sound-List", sounds);
                                                            API.saveRegions();
                                                            // {value} and {multiple} echo the typed text, so +3,
                                                            // which Integer.valueOf reads as 3, is stored as 3
                                                            // but shown as +3.
                                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Succeed-Add").replace("{region}", args[2]).replace("{sound}", args[3]).replace("{value}", args[4]).replace("{multiple}", args[5]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                        } catch (Exception ex) {
                                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Not-a-number").replace("{number}", args[5]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                        }
                                                    } catch (Exception ex) {
                                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Not-a-number").replace("{number}", args[4]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                    }
                                                } catch (Exception ex) {
                                                    // The outermost catch also names args[4]. It covers
                                                    // the sound lookup and the list read, which run
                                                    // before either number is parsed.
                                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Not-a-number").replace("{number}", args[4]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("remove")) {
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.Sound.Remove"))) {
                                    // remove reads the region from args[2] and the sound name from
                                    // args[3]; 3 or fewer arguments show Remove.Help.
                                    if (args.length <= 3) {
                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Remove.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else if (args.length >= 4) {
                                        if (Main.regions.get("Regions." + args[2]) == null) {
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Remove.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            // Ends the command for a missing region before the
                                            // search; it returns false, as every exit does.
                                            return false;
                                        }
                                        boolean notFound = true;
                                        List<String> sounds = Main.regions.getStringList("Regions." + args[2] + ".Sound.Sound-List");
                                        for (int i = sounds.size() - 1; i > -1; i--) {
                                            // Same backward search as for particles: only the last
                                            // entry whose part before the first hyphen matches
                                            // args[3], ignoring case, is removed. With S-2-1 and
                                            // S-4-3, removing s drops S-4-3.
                                            if (sounds.get(i).split("-")[0].equalsIgnoreCase(args[3])) {
                                                sounds.remove(i);
                                                Main.regions.set("Regions." + args[2] + ".Sound.Sound-List", sounds);
                                                API.saveRegions();
                                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Remove.Succeed-Remove").replace("{region}", args[2]).replace("{sound}", args[3]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                notFound = false;
                                                break;
                                            }
                                        }
                                        // Still true only when no entry matched, which includes a
                                        // region with no sound list at all; Unknown-Sound is then
                                        // sent with both names.
                                        if (notFound) {
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Remove.Unknown-Sound").replace("{region}", args[2]).replace("{sound}", args[3]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        }
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("clear")) {
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.Sound.Clear"))) {
                                    if (args.length == 2) {
                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Clear.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else if (args.length >= 3) {
                                        if (Main.regions.get("Regions." + args[2]) == null) {
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Clear.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            // Clear writes an empty list, keeping the key and
                                            // leaving Sound.Enabled unchanged.
                                            Main.regions.set("Regions." + args[2] + ".Sound.Sound-List", new ArrayList<String>());
                                            API.saveRegions();
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Clear.Succeed-Clear").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        }
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("list")) {
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.Sound.List"))) {
                                    if (args.length == 2) {
                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.List.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else if (args.length >= 3) {
                                        if (Main.regions.get("Regions." + args[2]) == null) {
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.List.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            // Listing requires Sound.Enabled to be true; a missing
                                            // or false flag sends No-Sound even when sounds are
                                            // stored.
                                            if (Main.regions.getBoolean("Regions." + args[2] + ".Sound.Enabled")) {
                                                if (Main.regions.getStringList("Regions." + args[2] + ".Sound.Sound-List").isEmpty()) {
                                                    // Reached for an enabled region whose sound list is
                                                    // empty or missing.
                                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.List.No-Sound").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                } else {
                                                    String sounds = "";
                                                    for (String sound : Main.regions.getStringList("Regions." + args[2] + ".Sound.Sound-List")) {
                                                        // Only the name part is listed, so S-2-1 and S-5-2
                                                        // both appear as S, and values and multiples stay
                                                        // hidden.
                                                        sounds += Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.List.Format").replace("{sound}", sound.split("-")[0]) + " ";
                                                    }
                                                    // The joined list always ends in one space here,
                                                    // which this cuts.
                                                    sounds = sounds.substring(0, sounds.length() - 1);
                                                    for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Sound.List.Messages")) {
                                                        // The joined names go into {sound} in each
                                                        // List.Messages entry, with {region} filled too; the
                                                        // Format's & codes then become §.
                                                        p.sendMessage(message.replace("{sound}", sounds).replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                    }
                                                }
                                            } else {
                                                // A missing or false Sound.Enabled gives the same
                                                // No-Sound text as an empty list.
                                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.List.No-Sound").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            }
                                        }
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("enabled")) {
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.Sound.Enabled"))) {
                                    if (args.length == 2) {
                                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Enabled.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else if (args.length >= 3) {
                                        if (Main.regions.get("Regions." + args[2]) == null) {
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Enabled.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else if (Main.regions.get("Regions." + args[2] + ".Sound.Enabled") == null) {
                                            // A missing Sound.Enabled is switched on. After that,
                                            // each call flips the stored flag and saves at once.
                                            Main.regions.set("Regions." + args[2] + ".Sound.Enabled", true);
                                            API.saveRegions();
                                            p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Enabled.Succeed-Enabled").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            if (Main.regions.getBoolean("Regions." + args[2] + ".Sound.Enabled")) {
                                                // A true flag becomes false and is saved, answered
                                                // with Succeed-Disabled.
                                                Main.regions.set("Regions." + args[2] + ".Sound.Enabled", false);
                                                API.saveRegions();
                                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Enabled.Succeed-Disabled").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            } else {
                                                Main.regions.set("Regions." + args[2] + ".Sound.Enabled", true);
                                                API.saveRegions();
                                                p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Enabled.Succeed-Enabled").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            }
                                        }
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else {
                                if (p.hasPermission(Main.config.getString("Permissions.Commands.Sound.Help"))) {
                                    for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Sound.Help")) {
                                        p.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    }
                                } else {
                                    p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".No-Permission").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            }
                        }
                    } else {
                        // Any first argument not matched above gets Unknown-Command, with no
                        // permission check.
                        p.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Unknown-Command").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                    }
                }
            } else {
                // Reached by any sender that is not a Player, such as the console. No action here
                // asks for a permission. Actions that need a location, an inventory or a
                // player-name selection reply with Unavailable-Command.
                if (args.length == 0) {
                    // As for players, no arguments gives Unknown-Command.
                    sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Unknown-Command").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                } else if (args.length >= 1) {
                    if (args[0].equalsIgnoreCase("help")) {
                        for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Help-Command")) {
                            sender.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                        }
                    } else if (args[0].equalsIgnoreCase("reload")) {
                        // Reload runs without a permission check for a non-player sender; the
                        // reply is looked up after API.reloadConfig returns.
                        API.reloadConfig();
                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Reload").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                    } else if (args[0].equalsIgnoreCase("select")) {
                        // select stores the sender's own position under the sender's player name,
                        // so it is refused here.
                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Unavailable-Command").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                    } else if (args[0].equalsIgnoreCase("tool")) {
                        // tool puts an item into the sender's inventory, so it is refused here.
                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Unavailable-Command").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                    } else if (args[0].equalsIgnoreCase("region")) {
                        // Region help works as for players, but shows Region.Help with no node
                        // checked.
                        if (args.length == 1) {
                            for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Region.Help")) {
                                sender.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                            }
                        } else if (args.length >= 2) {
                            if (args[1].equalsIgnoreCase("help")) {
                                for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Region.Help")) {
                                    sender.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("create")) {
                                // create reads the sender's spot 1 and spot 2, which only a
                                // player's select can make, so it is refused with
                                // Unavailable-Command.
                                sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Unavailable-Command").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                            } else if (args[1].equalsIgnoreCase("delete")) {
                                if (args.length == 2) {
                                    sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Delete.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                } else if (args.length >= 3) {
                                    if (Main.regions.get("Regions." + args[2]) == null) {
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Delete.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else {
                                        // Delete works as for players: the whole Regions.<name>
                                        // entry is set to null and saved.
                                        Main.regions.set("Regions." + args[2], null);
                                        API.saveRegions();
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Delete.Succeed-Delete").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    }
                                }
                            } else if (args[1].equalsIgnoreCase("tp") || args[1].equalsIgnoreCase("teleport")) {
                                // tp moves the sender to the region's midpoint, so it is refused
                                // here.
                                sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Unavailable-Command").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                            } else if (args[1].equalsIgnoreCase("info")) {
                                if (args.length == 2) {
                                    sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Info.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                } else if (args.length >= 3) {
                                    if (Main.regions.get("Regions." + args[2]) == null) {
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Info.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else {
                                        for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Region.Info.Messages")) {
                                            // Same filling as the player info reply; {delay} falls
                                            // back to No-Delay when the region has no Delay key.
                                            sender.sendMessage(message.replace("{region}", args[2]).replace("{jumppad}", Main.regions.getString("Regions." + args[2] + ".Jump-Pad")).replace("{world}", Main.regions.getString("Regions." + args[2] + ".World")).replace("{delay}", Main.regions.get("Regions." + args[2] + ".Delay") != null ? Main.regions.getString("Regions." + args[2] + ".Delay") : Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.Info.No-Delay")).replace("{x1}", Main.regions.getString("Regions." + args[2] + ".Location.Spot1.X")).replace("{y1}", Main.regions.getString("Regions." + args[2] + ".Location.Spot1.Y")).replace("{z1}", Main.regions.getString("Regions." + args[2] + ".Location.Spot1.Z")).replace("{x2}", Main.regions.getString("Regions." + args[2] + ".Location.Spot2.X")).replace("{y2}", Main.regions.getString("Regions." + args[2] + ".Location.Spot2.Y")).replace("{z2}", Main.regions.getString("Regions." + args[2] + ".Location.Spot2.Z")).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        }
                                    }
                                }
                            } else if (args[1].equalsIgnoreCase("list")) {
                                // Needs the Regions section to exist, as on the player path; only
                                // direct child names are listed.
                                if (Main.regions.getConfigurationSection("Regions").getKeys(false).isEmpty()) {
                                    sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.List.No-Region").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                } else {
                                    String regions = "";
                                    for (String region : Main.regions.getConfigurationSection("Regions").getKeys(false)) {
                                        // Each name is put through List.Format with one space
                                        // after it, as on the player path.
                                        regions += Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Region.List.Format").replace("{region}", region) + " ";
                                    }
                                    // The trailing space after the last name is cut; the No-Region
                                    // branch has already taken the empty case.
                                    regions = regions.substring(0, regions.length() - 1);
                                    for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Region.List.Messages")) {
                                        // The joined names fill {regions} before the & step, so
                                        // colour codes in Format apply.
                                        sender.sendMessage(message.replace("{regions}", regions).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    }
                                }
                            } else {
                                // Any other word after region gives the Region.Help list.
                                for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Region.Help")) {
                                    sender.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            }
                        }
                    } else if (args[0].equalsIgnoreCase("jumppad")) {
                        if (args.length == 1) {
                            for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.JumpPad.Help")) {
                                sender.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                            }
                        } else if (args.length >= 2) {
                            if (args[1].equalsIgnoreCase("help")) {
                                for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.JumpPad.Help")) {
                                    sender.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("create")) {
                                // Pads can be made from here, since nothing in pad creation
                                // depends on a location; the argument layout is the same as for
                                // players.
                                if (args.length <= 5) {
                                    sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                } else if (args.length == 6) {
                                    // An existing pad name is refused before any key is written.
                                    if (Main.jumppad.get("Jump-Pad-Settings." + args[2]) != null) {
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Exist").replace("{jumppad}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else {
                                        // With two bad numbers, as in jumppad create p a b true,
                                        // the sender gets two Not-a-number replies, naming a and
                                        // then b, and the pad is dropped.
                                        boolean parsed = true;
                                        try {
                                            Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Velocity.X", Double.valueOf(args[3]));
                                        } catch (Exception ex) {
                                            sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Not-a-number").replace("{number}", args[3]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            parsed = false;
                                        }
                                        try {
                                            Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Velocity.Y", Double.valueOf(args[4]));
                                        } catch (Exception ex) {
                                            sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Not-a-number").replace("{number}", args[4]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            parsed = false;
                                        }
                                        // true in any case, such as TRUE, picks Jump-Forward; 0 is
                                        // still a number and gives Z 0.0 with Jump-Forward false.
                                        if (!args[5].equalsIgnoreCase("true")) {
                                            try {
                                                Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Velocity.Z", Double.valueOf(args[5]));
                                                Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Velocity.Jump-Forward", false);
                                            } catch (Exception ex) {
                                                sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Not-a-number").replace("{number}", args[5]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                parsed = false;
                                            }
                                        } else {
                                            // Jump-Forward true is written without any Velocity.Z
                                            // key.
                                            Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Velocity.Jump-Forward", true);
                                        }
                                        // Saving and the success reply happen only when every
                                        // number parsed; otherwise the null set below removes the
                                        // keys written so far.
                                        if (parsed) {
                                            API.saveJumpPad();
                                            // {permission} shows the No-Permission-Restrictions
                                            // text here because a 6-argument create stores no
                                            // Permission key.
                                            sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Succeed-Create").replace("{jumppad}", args[2]).replace("{x}", args[3]).replace("{y}", args[4]).replace("{z}", args[5].equalsIgnoreCase("true") ? Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Nothing") : args[5]).replace("{permission}", Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.No-Permission-Restrictions")).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            // Drops every key written under the name. No save call
                                            // follows, and the Not-a-number replies are the only
                                            // output.
                                            Main.jumppad.set("Jump-Pad-Settings." + args[2], null);
                                        }
                                    }
                                } else if (args.length >= 7) {
                                    // 7 or more arguments behave like 6, plus a Permission key
                                    // from args[6]; later arguments are ignored.
                                    if (Main.jumppad.get("Jump-Pad-Settings." + args[2]) != null) {
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Exist").replace("{jumppad}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else {
                                        boolean parsed = true;
                                        try {
                                            Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Velocity.X", Double.valueOf(args[3]));
                                        } catch (Exception ex) {
                                            sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Not-a-number").replace("{number}", args[3]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            parsed = false;
                                        }
                                        try {
                                            Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Velocity.Y", Double.valueOf(args[4]));
                                        } catch (Exception ex) {
                                            sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Not-a-number").replace("{number}", args[4]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            parsed = false;
                                        }
                                        if (!args[5].equalsIgnoreCase("true")) {
                                            try {
                                                Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Velocity.Z", Double.valueOf(args[5]));
                                                Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Velocity.Jump-Forward", false);
                                            } catch (Exception ex) {
                                                sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Not-a-number").replace("{number}", args[5]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                parsed = false;
                                            }
                                        } else {
                                            Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Velocity.Jump-Forward", true);
                                        }
                                        // Written before the parsed check; the null set below removes
                                        // it again if a number failed.
                                        Main.jumppad.set("Jump-Pad-Settings." + args[2] + ".Permission", args[6]);
                                        if (parsed) {
                                            API.saveJumpPad();
                                            // {permission} echoes args[6] as typed, and {z} shows
                                            // Nothing when Jump-Forward was picked.
                                            sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Succeed-Create").replace("{jumppad}", args[2]).replace("{x}", args[3]).replace("{y}", args[4]).replace("{z}", args[5].equalsIgnoreCase("true") ? Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Create.Nothing") : args[5]).replace("{permission}", args[6]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            Main.jumppad.set("Jump-Pad-Settings." + args[2], null);
                                        }
                                    }
                                }
                            } else if (args[1].equalsIgnoreCase("delete")) {
                                if (args.length == 2) {
                                    sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Delete.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                } else if (args.length >= 3) {
                                    if (Main.jumppad.get("Jump-Pad-Settings." + args[2]) == null) {
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Delete.Unknown-JumpPad").replace("{jumppad}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else {
                                        // Deletes the pad's whole entry and saves; regions naming
                                        // this pad are left untouched.
                                        Main.jumppad.set("Jump-Pad-Settings." + args[2], null);
                                        API.saveJumpPad();
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Delete.Succeed-Delete").replace("{jumppad}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    }
                                }
                            } else if (args[1].equalsIgnoreCase("info")) {
                                if (args.length == 2) {
                                    sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Info.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                } else if (args.length >= 3) {
                                    if (Main.jumppad.get("Jump-Pad-Settings." + args[2]) == null) {
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Info.Unknown-JumpPad").replace("{jumppad}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else {
                                        for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.JumpPad.Info.Messages")) {
                                            // Same filling as the player info reply: a missing
                                            // Permission gives No-Permission-Restrictions, a
                                            // missing Jump-Forward reads as false and shows No,
                                            // and a missing Velocity.Z gives Nothing.
                                            sender.sendMessage(message.replace("{jumppad}", args[2]).replace("{permission}", Main.jumppad.get("Jump-Pad-Settings." + args[2] + ".Permission") != null ? Main.jumppad.getString("Jump-Pad-Settings." + args[2] + ".Permission") : Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Info.No-Permission-Restrictions")).replace("{jump-forward}", Main.jumppad.getBoolean("Jump-Pad-Settings." + args[2] + ".Velocity.Jump-Forward") ? Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Info.Yes") : Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Info.No")).replace("{x}", Main.jumppad.getString("Jump-Pad-Settings." + args[2] + ".Velocity.X")).replace("{y}", Main.jumppad.getString("Jump-Pad-Settings." + args[2] + ".Velocity.Y")).replace("{z}", Main.jumppad.get("Jump-Pad-Settings." + args[2] + ".Velocity.Z") != null ? Main.jumppad.getString("Jump-Pad-Settings." + args[2] + ".Velocity.Z") : Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.Info.Nothing")).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        }
                                    }
                                }
                            } else if (args[1].equalsIgnoreCase("list")) {
                                // Needs the Jump-Pad-Settings section to exist. With pads a and b
                                // and Format {jumppad}, the joined string is a b once the final
                                // space is cut.
                                if (Main.jumppad.getConfigurationSection("Jump-Pad-Settings").getKeys(false).isEmpty()) {
                                    sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.List.No-JumpPad").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                } else {
                                    String jumppads = "";
                                    for (String jumppad : Main.jumppad.getConfigurationSection("Jump-Pad-Settings").getKeys(false)) {
                                        // Each pad name goes through List.Format followed by one
                                        // space.
                                        jumppads += Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.JumpPad.List.Format").replace("{jumppad}", jumppad) + " ";
                                    }
                                    // Cuts the one trailing space; the empty case was already
                                    // answered with No-JumpPad.
                                    jumppads = jumppads.substring(0, jumppads.length() - 1);
                                    for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.JumpPad.List.Messages")) {
                                        sender.sendMessage(message.replace("{jumppads}", jumppads).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    }
                                }
                            } else {
                                // Any other word after jumppad gives the JumpPad.Help list.
                                for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.JumpPad.Help")) {
                                    sender.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            }
                        }
                    } else if (args[0].equalsIgnoreCase("particle")) {
                        // Particle actions run for any sender here, since they change only the
                        // stored region and not the sender.
                        if (args.length == 1) {
                            for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Particle.Help")) {
                                sender.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                            }
                        } else if (args.length >= 2) {
                            if (args[1].equalsIgnoreCase("help")) {
                                for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Particle.Help")) {
                                    sender.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("add")) {
                                // add needs region, effect and value, as for players; 4 or fewer
                                // arguments show Add.Help.
                                if (args.length <= 4) {
                                    sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Add.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                } else if (args.length >= 5) {
                                    if (Main.regions.get("Regions." + args[2]) == null) {
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Add.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else {
                                        // An unknown effect is reported before the value is looked
                                        // at.
                                        if (effectOf(args[3]) == null) {
                                            sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Add.Unknown-Effect").replace("{particle}", args[3]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            try {
                                                List<String> particles = Main.regions.getStringList("Regions." + args[2] + ".Particle.Particle-List");
                                                // Stores NAME-value: flame with 4 becomes FLAME-4
                                                // when FLAME is an effect. Repeats are appended, not
                                                // merged.
                                                particles.add(Effect.valueOf(args[3].toUpperCase()).toString() + "-" + Integer.valueOf(args[4]));
                                                Main.regions.set("Regions." + args[2] + ".Particle.Particle-List", particles);
                                                API.saveRegions();
                                                sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Add.Succeed-Add").replace("{region}", args[2]).replace("{particle}", args[3]).replace("{value}", args[4]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            } catch (Exception ex) {
                                                // Any exception in the try, such as Integer.valueOf
                                                // failing on 4.5, ends here naming args[4]; nothing
                                                // is saved.
                                                sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Add.Not-a-number").replace("{number}", args[4]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            }
                                        }
                                    }
                                }
                            } else if (args[1].equalsIgnoreCase("remove")) {
                                if (args.length <= 3) {
                                    sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Remove.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                } else if (args.length >= 4) {
                                    if (Main.regions.get("Regions." + args[2]) == null) {
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Remove.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        // Ends the command for a missing region before the search,
                                        // returning false as every exit does.
                                        return false;
                                    }
                                    boolean notFound = true;
                                    List<String> particles = Main.regions.getStringList("Regions." + args[2] + ".Particle.Particle-List");
                                    // Walks from the end and removes only the last entry whose
                                    // name matches args[3], ignoring case; with FLAME-1 and
                                    // FLAME-2, removing flame once leaves FLAME-1.
                                    for (int i = particles.size() - 1; i > -1; i--) {
                                        if (particles.get(i).split("-")[0].equalsIgnoreCase(args[3])) {
                                            particles.remove(i);
                                            Main.regions.set("Regions." + args[2] + ".Particle.Particle-List", particles);
                                            API.saveRegions();
                                            sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Remove.Succeed-Remove").replace("{region}", args[2]).replace("{particle}", args[3]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            notFound = false;
                                            break;
                                        }
                                    }
                                    // notFound is still true when nothing matched, including an
                                    // empty or missing list, so Unknown-Effect is sent.
                                    if (notFound) {
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Remove.Unknown-Effect").replace("{region}", args[2]).replace("{particle}", args[3]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    }
                                }
                            } else if (args[1].equalsIgnoreCase("clear")) {
                                if (args.length == 2) {
                                    sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Clear.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                } else if (args.length >= 3) {
                                    if (Main.regions.get("Regions." + args[2]) == null) {
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Clear.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else {
                                        // Clear leaves an empty list in place and does not touch
                                        // Particle.Enabled.
                                        Main.regions.set("Regions." + args[2] + ".Particle.Particle-List", new ArrayList<String>());
                                        API.saveRegions();
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Clear.Succeed-Clear").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    }
                                }
                            } else if (args[1].equalsIgnoreCase("list")) {
                                if (args.length == 2) {
                                    sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.List.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                } else if (args.length >= 3) {
                                    if (Main.regions.get("Regions." + args[2]) == null) {
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.List.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else {
                                        // Entries are listed only while Particle.Enabled is true;
                                        // otherwise No-Particle is sent even if entries exist.
                                        if (Main.regions.getBoolean("Regions." + args[2] + ".Particle.Enabled")) {
                                            if (Main.regions.getStringList("Regions." + args[2] + ".Particle.Particle-List").isEmpty()) {
                                                sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.List.No-Particle").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            } else {
                                                // Builds the names with one trailing space each, cut
                                                // after the loop.
                                                String effects = "";
                                                for (String effect : Main.regions.getStringList("Regions." + args[2] + ".Particle.Particle-List")) {
                                                    // Only the name before the first hyphen is listed,
                                                    // so a value never shows.
                                                    effects += Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.List.Format").replace("{particle}", effect.split("-")[0]) + " ";
                                                }
                                                effects = effects.substring(0, effects.length() - 1);
                                                for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Particle.List.Messages")) {
                                                    sender.sendMessage(message.replace("{particle}", effects).replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                }
                                            }
                                        } else {
                                            // A missing or false flag gives No-Particle, the same
                                            // as an empty list.
                                            sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.List.No-Particle").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        }
                                    }
                                }
                            } else if (args[1].equalsIgnoreCase("enabled")) {
                                if (args.length == 2) {
                                    sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Enabled.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                } else if (args.length >= 3) {
                                    if (Main.regions.get("Regions." + args[2]) == null) {
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Enabled.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else if (Main.regions.get("Regions." + args[2] + ".Particle.Enabled") == null) {
                                        // A missing Particle.Enabled becomes true. A stored flag
                                        // is flipped below, and each change is saved at once.
                                        Main.regions.set("Regions." + args[2] + ".Particle.Enabled", true);
                                        API.saveRegions();
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Enabled.Succeed-Enabled").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else {
                                        if (Main.regions.getBoolean("Regions." + args[2] + ".Particle.Enabled")) {
                                            // A true flag becomes false and is saved; the reply is
                                            // Succeed-Disabled.
                                            Main.regions.set("Regions." + args[2] + ".Particle.Enabled", false);
                                            API.saveRegions();
                                            sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Enabled.Succeed-Disabled").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            // Any stored value that getBoolean does not read as
                                            // true is switched to true.
                                            Main.regions.set("Regions." + args[2] + ".Particle.Enabled", true);
                                            API.saveRegions();
                                            sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Particle.Enabled.Succeed-Enabled").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        }
                                    }
                                }
                            } else {
                                // Any other word after particle gives the Particle.Help list.
                                for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Particle.Help")) {
                                    sender.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            }
                        }
                    } else if (args[0].equalsIgnoreCase("sound")) {
                        // Sound actions run for any sender here, with the same argument layout as
                        // for players.
                        if (args.length == 1) {
                            for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Sound.Help")) {
                                sender.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                            }
                        } else if (args.length >= 2) {
                            if (args[1].equalsIgnoreCase("help")) {
                                for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Sound.Help")) {
                                    sender.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            } else if (args[1].equalsIgnoreCase("add")) {
                                if (args.length <= 4) {
                                    // 4 or fewer arguments show Add.Help.
                                    sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                } else if (args.length == 5) {
                                    if (Main.regions.get("Regions." + args[2]) == null) {
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else {
                                        // An unknown sound name is reported before either number
                                        // is read.
                                        if (soundOf(args[3]) == null) {
                                            sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Unknown-Sound").replace("{sound}", args[3]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            try {
                                                List<String> sounds = Main.regions.getStringList("Regions." + args[2] + ".Sound.Sound-List");
                                                // The 5-argument form fixes the third part at 1: a
                                                // value of 7 stores S-7-1 for a sound whose string
                                                // form is S.
                                                sounds.add(Sound.valueOf(args[3].toUpperCase()).toString() + "-" + Integer.valueOf(args[4]) + "-1");
                                                Main.regions.set("Regions." + args[2] + ".Sound.Sound-List", sounds);
                                                API.saveRegions();
                                                sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Succeed-Add").replace("{region}", args[2]).replace("{sound}", args[3]).replace("{value}", args[4]).replace("{multiple}", Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Nothing")).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            } catch (Exception ex) {
                                                // Reached when args[4] is not an int; the list is
                                                // not set and nothing is saved.
                                                sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Not-a-number").replace("{number}", args[4]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            }
                                        }
                                    }
                                } else if (args.length >= 6) {
                                    if (Main.regions.get("Regions." + args[2]) == null) {
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else {
                                        if (soundOf(args[3]) == null) {
                                            sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Unknown-Sound").replace("{sound}", args[3]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            try {
                                                String sound = Sound.valueOf(args[3].toUpperCase()).toString() + "-";
                                                List<String> sounds = Main.regions.getStringList("Regions." + args[2] + ".Sound.Sound-List");
                                                // Each number has its own try, so the reply names
                                                // the failing argument: 2 x gives a Not-a-number
                                                // naming x, and y 3 gives one naming y.
                                                try {
                                                    sound += Integer.valueOf(args[4]) + "-";
                                                    try {
                                                        sound += Integer.valueOf(args[5]);
                                                        // Only after both numbers parse is the entry added,
                                                        // set and saved.
                                                        sounds.add(sound);
                                                        Main.regions.set("Regions." + args[2] + ".Sound.Sound-List", sounds);
                                                        API.saveRegions();
                                                        // {value} and {multiple} echo the typed text, so 07
                                                        // is stored as 7 but shown as 07.
                                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Succeed-Add").replace("{region}", args[2]).replace("{sound}", args[3]).replace("{value}", args[4]).replace("{multiple}", args[5]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                    } catch (Exception ex) {
                                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Not-a-number").replace("{number}", args[5]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                    }
                                                } catch (Exception ex) {
                                                    sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Not-a-number").replace("{number}", args[4]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                }
                                            } catch (Exception ex) {
                                                // The outer catch also names args[4]; the sound
                                                // lookup and list read it covers run before any
                                                // number is parsed.
                                                sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Add.Not-a-number").replace("{number}", args[4]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            }
                                        }
                                    }
                                }
                            } else if (args[1].equalsIgnoreCase("remove")) {
                                if (args.length <= 3) {
                                    sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Remove.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                } else if (args.length >= 4) {
                                    if (Main.regions.get("Regions." + args[2]) == null) {
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Remove.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        // Ends the command for a missing region before the search;
                                        // it returns false, as every exit does.
                                        return false;
                                    }
                                    boolean notFound = true;
                                    List<String> sounds = Main.regions.getStringList("Regions." + args[2] + ".Sound.Sound-List");
                                    // Same backward search: the last entry whose name part matches
                                    // args[3], ignoring case, is the only one removed.
                                    for (int i = sounds.size() - 1; i > -1; i--) {
                                        if (sounds.get(i).split("-")[0].equalsIgnoreCase(args[3])) {
                                            sounds.remove(i);
                                            Main.regions.set("Regions." + args[2] + ".Sound.Sound-List", sounds);
                                            API.saveRegions();
                                            sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Remove.Succeed-Remove").replace("{region}", args[2]).replace("{sound}", args[3]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            notFound = false;
                                            break;
                                        }
                                    }
                                    // Still true when nothing matched, including an empty or
                                    // missing list; Unknown-Sound is sent.
                                    if (notFound) {
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Remove.Unknown-Sound").replace("{region}", args[2]).replace("{sound}", args[3]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    }
                                }
                            } else if (args[1].equalsIgnoreCase("clear")) {
                                if (args.length == 2) {
                                    sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Clear.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                } else if (args.length >= 3) {
                                    if (Main.regions.get("Regions." + args[2]) == null) {
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Clear.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else {
                                        // Clear leaves an empty Sound-List and keeps Sound.Enabled
                                        // as it was.
                                        Main.regions.set("Regions." + args[2] + ".Sound.Sound-List", new ArrayList<String>());
                                        API.saveRegions();
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Clear.Succeed-Clear").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    }
                                }
                            } else if (args[1].equalsIgnoreCase("list")) {
                                if (args.length == 2) {
                                    sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.List.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                } else if (args.length >= 3) {
                                    if (Main.regions.get("Regions." + args[2]) == null) {
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.List.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else {
                                        // Sounds are listed only while Sound.Enabled is true;
                                        // otherwise No-Sound is sent even if entries exist.
                                        if (Main.regions.getBoolean("Regions." + args[2] + ".Sound.Enabled")) {
                                            if (Main.regions.getStringList("Regions." + args[2] + ".Sound.Sound-List").isEmpty()) {
                                                sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.List.No-Sound").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                            } else {
                                                // Builds the listed names with one trailing space
                                                // each, cut after the loop.
                                                String sounds = "";
                                                for (String sound : Main.regions.getStringList("Regions." + args[2] + ".Sound.Sound-List")) {
                                                    // Only the name part before the first hyphen is
                                                    // listed; values and multiples stay hidden.
                                                    sounds += Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.List.Format").replace("{sound}", sound.split("-")[0]) + " ";
                                                }
                                                sounds = sounds.substring(0, sounds.length() - 1);
                                                for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Sound.List.Messages")) {
                                                    sender.sendMessage(message.replace("{sound}", sounds).replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                                }
                                            }
                                        } else {
                                            // A missing or false flag gives No-Sound, the same as
                                            // an empty list.
                                            sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.List.No-Sound").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        }
                                    }
                                }
                            } else if (args[1].equalsIgnoreCase("enabled")) {
                                if (args.length == 2) {
                                    sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Enabled.Help").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                } else if (args.length >= 3) {
                                    if (Main.regions.get("Regions." + args[2]) == null) {
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Enabled.Unknown-region").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else if (Main.regions.get("Regions." + args[2] + ".Sound.Enabled") == null) {
                                        // A missing Sound.Enabled becomes true. A stored flag is
                                        // flipped below, and each change is saved at once.
                                        Main.regions.set("Regions." + args[2] + ".Sound.Enabled", true);
                                        API.saveRegions();
                                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Enabled.Succeed-Enabled").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                    } else {
                                        if (Main.regions.getBoolean("Regions." + args[2] + ".Sound.Enabled")) {
                                            // A true flag becomes false and is saved, answered
                                            // with Succeed-Disabled.
                                            Main.regions.set("Regions." + args[2] + ".Sound.Enabled", false);
                                            API.saveRegions();
                                            sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Enabled.Succeed-Disabled").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        } else {
                                            Main.regions.set("Regions." + args[2] + ".Sound.Enabled", true);
                                            API.saveRegions();
                                            sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Sound.Enabled.Succeed-Enabled").replace("{region}", args[2]).replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                        }
                                    }
                                }
                            } else {
                                // Any other word after sound gives the Sound.Help list.
                                for (String message : Main.messages.getStringList(Main.config.getString("Language") + ".Command-Messages.Sound.Help")) {
                                    sender.sendMessage(message.replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                                }
                            }
                        }
                    } else {
                        // Any unmatched first argument gets Unknown-Command.
                        sender.sendMessage(Main.messages.getString(Main.config.getString("Language") + ".Command-Messages.Unknown-Command").replace("{prefix}", Main.config.getString("Prefix")).replace("&", "§").replace("/n", "\n"));
                    }
                }
            }
        }
        // Reached after every branch above, for both sender types and for a command name that did
        // not match; the result is false either way.
        return false;
    }

    // Case-insensitive effect lookup; null when the name is unknown
    private static Effect effectOf(String name) {
        try {
            // Enum.valueOf throws IllegalArgumentException for a name that matches no constant,
            // and the catch turns that into null. Upper-casing first lets smoke match a constant
            // named SMOKE.
            return Effect.valueOf(name.toUpperCase());
        } catch (IllegalArgumentException ex) {
            // Only IllegalArgumentException becomes null. Callers answer null with Unknown-Effect
            // before reading any number.
            return null;
        }
    }

    // Case-insensitive sound lookup; null when the name is unknown
    private static Sound soundOf(String name) {
        try {
            // Same lookup as effectOf, for Sound. Callers test the result for null here, then call
            // Sound.valueOf again to build the stored entry.
            return Sound.valueOf(name.toUpperCase());
        } catch (IllegalArgumentException ex) {
            // Returns null for an unknown name, and callers answer that with Unknown-Sound before
            // touching the list.
            return null;
        }
    }

}
