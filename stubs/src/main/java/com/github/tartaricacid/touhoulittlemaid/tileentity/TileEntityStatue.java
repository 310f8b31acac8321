// Stand-in for the maid mod's statue block entity, which keeps its data in a tag.
package com.github.tartaricacid.touhoulittlemaid.tileentity;

import java.util.List;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;

public class TileEntityStatue extends BlockEntity {
    private CompoundTag data = new CompoundTag();

    public TileEntityStatue(BlockPos pos) { super(pos); }
    public boolean isCoreBlock() { return data.getBoolean("IsCore"); }
    public CompoundTag getExtraMaidData() { return data.contains("ExtraMaidData") ? data.getCompound("ExtraMaidData") : null; }
    public Direction getFacing() { return Direction.valueOf(data.getString("Facing")); }
    public void refresh() { data.putBoolean("Changed", true); }
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) { tag.putAll(data); }
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) { data = tag.copy(); }

    public void setForgeData(Size size, boolean isCore, BlockPos corePos, Direction facing, List<BlockPos> allBlocks, CompoundTag extraMaidData) {
        data.putString("Size", size.name());
        data.putBoolean("IsCore", isCore);
        data.putIntArray("CorePos", new int[]{corePos.getX(), corePos.getY(), corePos.getZ()});
        data.putString("Facing", facing.name());
        data.putIntArray("AllBlocks", allBlocks.stream().flatMapToInt(pos -> java.util.stream.IntStream.of(pos.getX(), pos.getY(), pos.getZ())).toArray());
        if (extraMaidData != null) {
            data.put("ExtraMaidData", extraMaidData);
        }
    }

    public enum Size { TINY, BIG }
}
