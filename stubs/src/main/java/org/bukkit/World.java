// Stand-in for the Bukkit API: a world, which reports the sounds and effects played in it.
package org.bukkit;

public class World {

    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.getServer().show("[" + name + "] sound " + sound + " at " + location + " volume " + volume + " pitch " + pitch);
    }

    public void playEffect(Location location, Effect effect, int data) {
        Bukkit.getServer().show("[" + name + "] effect " + effect + " at " + location + " data " + data);
    }
}
