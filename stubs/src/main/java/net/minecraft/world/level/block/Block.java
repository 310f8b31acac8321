// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public BlockState defaultBlockState() { return new BlockState(this, Map.of()); }
    public BlockEntity newBlockEntity(BlockPos pos) { return null; }
}
