// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;

public abstract class BlockEntity {
    private final BlockPos pos;

    protected BlockEntity(BlockPos pos) { this.pos = pos; }
    public BlockPos getBlockPos() { return pos; }
    protected abstract void saveAdditional(CompoundTag tag, HolderLookup.Provider registries);
    protected abstract void loadAdditional(CompoundTag tag, HolderLookup.Provider registries);
    public final void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) { loadAdditional(tag, registries); }

    public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag, registries);
        return tag;
    }
}
