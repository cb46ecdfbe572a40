// Stand-in for the Bukkit API: a velocity or direction.
package org.bukkit.util;

/**
 * Only Y has a getter here, unlike Bukkit's Vector.
 */
public class Vector {

    private double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector multiply(double factor) {
        x *= factor;
        y *= factor;
        z *= factor;
        return this;
    }

    public Vector setY(double y) {
        this.y = y;
        return this;
    }

    public double getY() {
        return y;
    }

    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}
