// Stand-in for the Bukkit API: anything that lives in a world, a player or a mob.
package org.bukkit.entity;

public interface Entity {
}
