/*
 * Launches a player from a jump pad in one of two ways: along the player's facing direction with
 * horizontal speed scaled by x and vertical speed set to y, or with the fixed vector (x, y, z).
 * When JumpPad-No-Fall-Damage is true in the config, it flags the player by name in
 * EventListener.nofalldamage and stores the launch time in milliseconds in the shared static time
 * map.
 */
package net.garsavo.easyjumppad;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class JumpPad {

    private double x = 0;
    private double y = 0;
    private double z = 0;
    private boolean jumpforward = false;
    public static HashMap<String, Long> time = new HashMap<>();

    public JumpPad(double x, double y, double z, boolean jumpforward) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.jumpforward = jumpforward;
    }

    /**
     * z keeps its default of 0, which is used only when jumpforward is false.
     */
    public JumpPad(double x, double y, boolean jumpforward) {
        this.x = x;
        this.y = y;
        this.jumpforward = jumpforward;
    }

    public void sendJumpPadVector(Player player) {
        if (jumpforward) {
            // setY replaces the pitch component, so pitch changes only the horizontal length.
            // Example: facing (0, 0, 1) with x = 2 and y = 0.8 gives velocity (0, 0.8, 2).
            player.setVelocity(player.getLocation().getDirection().multiply(x).setY(y));
            if (Main.config.getBoolean("JumpPad-No-Fall-Damage")) {
                EventListener.nofalldamage.put(player.getName(), true);
                time.put(player.getName(), System.currentTimeMillis());
            }
        }else {
            player.setVelocity(new Vector(x, y, z));
            if (Main.config.getBoolean("JumpPad-No-Fall-Damage")) {
                EventListener.nofalldamage.put(player.getName(), true);
                time.put(player.getName(), System.currentTimeMillis());
            }
        }
    }
}
