/*
 * Extends the chisel's statue creation with the configured larger presets. When genStatueBlocks
 * starts and the off-hand item carries maid data, each preset is tried from largest to smallest
 * with the chisel's own checkBlocks. The first preset that gets positions is built here, and the
 * original method is cancelled. If no preset fits, or there is no maid data, the original size
 * logic runs unchanged.
 */
package dev.obvaro.biggerbetterstatue.mixin;

import com.github.tartaricacid.touhoulittlemaid.block.BlockStatue;
import com.github.tartaricacid.touhoulittlemaid.init.InitBlocks;
import com.github.tartaricacid.touhoulittlemaid.init.InitDataComponent;
import com.github.tartaricacid.touhoulittlemaid.item.ItemChisel;
import com.github.tartaricacid.touhoulittlemaid.tileentity.TileEntityStatue;

import dev.obvaro.biggerbetterstatue.config.BbsConfig;
import dev.obvaro.biggerbetterstatue.util.CustomStatueSizeAccess;
import dev.obvaro.biggerbetterstatue.util.StatueSizePreset;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ItemChisel.class, remap = false)
public abstract class ItemChiselMixin {
    @Shadow(remap = false)
    @Nullable
    protected abstract BlockPos[] checkBlocks(@Nonnull Level world, BlockPos pos, Vec3i size, Direction facing);

    @Inject(method = "genStatueBlocks", at = @At("HEAD"), cancellable = true, remap = false)
    private void bbs$tryLargerSizes(
            Player player,
            Level worldIn,
            BlockPos pos,
            Direction facing,
            CallbackInfo ci
    ) {
        // Without maid info in the off hand, the hook returns early and the stock behaviour
        // handles the chisel use.
        CustomData maidData = player.getOffhandItem().get(InitDataComponent.MAID_INFO);
        if (maidData == null) {
            return;
        }

        for (StatueSizePreset preset : BbsConfig.getExtraSizes()) {
            // checkBlocks returns null when the area for this dimension doesn't fit, and then the
            // next smaller preset is tried.
            BlockPos[] positions = this.checkBlocks(worldIn, pos, preset.dimension(), facing);
            if (positions == null) {
                continue;
            }
            this.placeCustomStatue(player, worldIn, pos, facing, maidData, preset, positions);
            // Cancelling here keeps the original method body from running after this one has
            // already placed the blocks.
            ci.cancel();
            return;
        }
    }

    private void placeCustomStatue(
            Player player,
            Level level,
            BlockPos corePos,
            Direction facing,
            CustomData maidData,
            StatueSizePreset preset,
            BlockPos[] positions
    ) {
        // IS_TINY is set only when the preset covers a single block. The same position list is
        // passed to every block entity, so each one receives the full statue layout.
        boolean isTiny = positions.length == 1;
        List<BlockPos> blockList = new ArrayList<>(positions.length);
        for (BlockPos statuePos : positions) {
            blockList.add(statuePos);
        }

        for (BlockPos statuePos : positions) {
            level.setBlock(
                    statuePos,
                    InitBlocks.STATUE.get().defaultBlockState().setValue(BlockStatue.IS_TINY, isTiny),
                    3
            );
            BlockEntity blockEntity = level.getBlockEntity(statuePos);
            if (blockEntity instanceof TileEntityStatue statue) {
                // Only the block at the clicked position is marked as core and gets a copy of the
                // maid data. The other blocks get null data and point back to corePos.
                if (statuePos.equals(corePos)) {
                    statue.setForgeData(TileEntityStatue.Size.BIG, true, corePos, facing, blockList, maidData.copyTag());
                } else {
                    statue.setForgeData(TileEntityStatue.Size.BIG, false, corePos, facing, blockList, null);
                }
                ((CustomStatueSizeAccess) statue).bbs$setCustomSize(preset);
                statue.refresh();
            }
        }

        // The chisel takes the preset's durabilityCost as damage. The chat message is sent only on
        // the server side and reports the preset's X, Y and Z dimensions.
        player.getMainHandItem().hurtAndBreak(preset.durabilityCost(), player, EquipmentSlot.MAINHAND);
        player.playSound(SoundEvents.ANVIL_LAND, 0.5F, 1.5F);
        if (!level.isClientSide) {
            player.sendSystemMessage(Component.translatable(
                    "message.biggerbetterstatue.created",
                    preset.dimension().getX(),
                    preset.dimension().getY(),
                    preset.dimension().getZ()
            ));
        }
    }
}
