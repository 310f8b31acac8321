// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;

public abstract class Entity {
    public int tickCount;
    private CompoundTag data = new CompoundTag();

    public void load(CompoundTag tag) { data = tag.copy(); }
    public String toString() { return getClass().getSimpleName() + data + " tickCount " + tickCount; }
}
