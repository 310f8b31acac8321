// Stand-in for Minecraft's Vec3i.
package net.minecraft.core;

import java.util.Objects;

public class Vec3i {
    private final int x, y, z;

    public Vec3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public boolean equals(Object other) { return other instanceof Vec3i vec && x == vec.x && y == vec.y && z == vec.z; }
    public int hashCode() { return Objects.hash(x, y, z); }
    /**
     * Prints bare x,y,z; Minecraft's Vec3i prints labelled fields.
     */
    public String toString() { return x + "," + y + "," + z; }
}
