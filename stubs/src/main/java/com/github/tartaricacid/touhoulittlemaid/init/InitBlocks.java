// Stand-in for the maid mod's block registry.
package com.github.tartaricacid.touhoulittlemaid.init;

import com.github.tartaricacid.touhoulittlemaid.block.BlockStatue;
import com.google.common.base.Suppliers;
import java.util.function.Supplier;
import net.minecraft.world.level.block.Block;

public final class InitBlocks {
    public static final Supplier<Block> STATUE = Suppliers.ofInstance(new BlockStatue());
}
