// Stand-in for the maid mod's statue block.
package com.github.tartaricacid.touhoulittlemaid.block;

import com.github.tartaricacid.touhoulittlemaid.tileentity.TileEntityStatue;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class BlockStatue extends Block {
    public static final BooleanProperty IS_TINY = new BooleanProperty("is_tiny");

    public TileEntityStatue newBlockEntity(BlockPos pos) { return new TileEntityStatue(pos); }
}
