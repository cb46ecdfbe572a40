// Stand-in for the Bukkit API: the item types this stand-in knows, a small part of the host's.
package org.bukkit;

public enum Material {
    AIR, IRON_AXE, BLAZE_ROD;

    /** The material of that exact name, or null. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) return material;
        }
        return null;
    }
}
