// Stand-in for the Bukkit API: a few of the host's visual effects.
package org.bukkit;

public enum Effect {
    SMOKE, MOBSPAWNER_FLAMES, ENDER_SIGNAL, POTION_BREAK, STEP_SOUND
}
