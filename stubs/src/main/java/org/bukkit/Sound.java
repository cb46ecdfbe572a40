// Stand-in for the Bukkit API: a few of the host's sounds.
package org.bukkit;

public enum Sound {
    BAT_TAKEOFF, ENDERDRAGON_WINGS, FIREWORK_LAUNCH, NOTE_PLING, ORB_PICKUP
}
