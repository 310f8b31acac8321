// Stand-in for the maid mod's RenderHelper.
package com.github.tartaricacid.touhoulittlemaid.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

public final class RenderHelper {
    public static AABB getAABB(BlockPos from, BlockPos to) { return new AABB(from.getX(), from.getY(), from.getZ(), to.getX(), to.getY(), to.getZ()); }
}
