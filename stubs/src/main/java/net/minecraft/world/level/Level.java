// Stand-in for Minecraft's Level, which does not tick here.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public BlockState getBlockState(BlockPos pos) { return blocks.get(pos); }
    public boolean isEmptyBlock(BlockPos pos) { return !blocks.containsKey(pos); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public Collection<BlockEntity> getBlockEntities() { return blockEntities.values(); }
    /**
     * Fixed at zero; Minecraft's advances each tick.
     */
    public long getGameTime() { return 0L; }

    /**
     * Always true with flags ignored; Minecraft returns false when nothing changes.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        blockEntities.remove(pos);
        Optional.ofNullable(state.block().newBlockEntity(pos)).ifPresent(blockEntity -> blockEntities.put(pos, blockEntity));
        return true;
    }
}
