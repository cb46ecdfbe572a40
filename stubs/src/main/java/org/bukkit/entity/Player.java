// Stand-in for the Bukkit API: a player on the server. It stands on the ground until a velocity with
// upward Y lifts it, and lands when the host says so; there is no other physics.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player implements Entity, CommandSender {

    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final PlayerInventory inventory;
    private Location location;
    private boolean op;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean onGround = true;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
        this.inventory = new PlayerInventory(name);
    }

    @Override
    public String getName() { return name; }

    @Override
    public void sendMessage(String message) {
        for (String line : message.split("\n")) Bukkit.getServer().show("[to " + name + "] " + line);
    }

    /** An op holds every node. */
    @Override
    public boolean hasPermission(String node) {
        return op || permissions.contains(node);
    }

    public void addPermission(String node) { permissions.add(node); }
    public void setOp(boolean op) { this.op = op; }
    public World getWorld() { return location.getWorld(); }
    public Location getLocation() { return location; }
    public PlayerInventory getInventory() { return inventory; }
    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
    public boolean isOnGround() { return onGround; }

    /** A walk or a landing, told by the host; neither is shown. */
    public void moveTo(Location to, boolean landed) {
        location = to;
        onGround |= landed;
    }

    public boolean teleport(Location to) {
        if (to.getWorld() == null) throw new IllegalArgumentException("location.world");
        location = to;
        Bukkit.getServer().show("[" + name + "] teleported to " + to);
        return true;
    }

    public void setVelocity(Vector velocity) {
        if (velocity.getY() > 0) onGround = false;
        Bukkit.getServer().show("[" + name + "] velocity " + velocity);
    }

    /** The item in slot 0, or air when that slot is empty. */
    public ItemStack getItemInHand() {
        ItemStack held = inventory.getItem(0);
        return held == null ? new ItemStack(Material.AIR) : held;
    }
}
