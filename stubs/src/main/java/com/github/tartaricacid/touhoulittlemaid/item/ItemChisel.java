// Stand-in for the maid mod's chisel; the stock statue is one TINY block.
package com.github.tartaricacid.touhoulittlemaid.item;

import com.github.tartaricacid.touhoulittlemaid.block.BlockStatue;
import com.github.tartaricacid.touhoulittlemaid.init.*;
import com.github.tartaricacid.touhoulittlemaid.tileentity.TileEntityStatue;
import java.util.*;
import java.util.stream.IntStream;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

public class ItemChisel {
    protected BlockPos[] checkBlocks(Level world, BlockPos pos, Vec3i size, Direction facing) {
        BlockPos[] box = IntStream.range(0, size.getX() * size.getY() * size.getZ())
                .mapToObj(i -> pos.offset(i / size.getZ() % size.getX(), i / size.getZ() / size.getX(), i % size.getZ())).toArray(BlockPos[]::new);
        return Arrays.stream(box).allMatch(world::isEmptyBlock) ? box : null;
    }

    public void genStatueBlocks(Player player, Level worldIn, BlockPos pos, Direction facing) {
        CustomData maidData = player.getOffhandItem().get(InitDataComponent.MAID_INFO);
        if (maidData != null && checkBlocks(worldIn, pos, new Vec3i(1, 1, 1), facing) != null) {
            worldIn.setBlock(pos, InitBlocks.STATUE.get().defaultBlockState().setValue(BlockStatue.IS_TINY, true), 3);
            TileEntityStatue statue = (TileEntityStatue) worldIn.getBlockEntity(pos);
            statue.setForgeData(TileEntityStatue.Size.TINY, true, pos, facing, List.of(pos), maidData.copyTag());
            statue.refresh();
        }
    }
}
