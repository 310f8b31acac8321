// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(getX() + dx, getY() + dy, getZ() + dz); }
    public long asLong() { return ((long) getX() & 0x3FFFFFFL) << 38 | ((long) getZ() & 0x3FFFFFFL) << 12 | getY() & 0xFFFL; }
}
