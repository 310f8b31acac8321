// Stand-in for Minecraft's BlockEntityRenderer and NeoForge's render box.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

public interface BlockEntityRenderer<T extends BlockEntity> {
    void render(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight, int packedOverlay);

    /**
     * Abstract here; NeoForge gives it a default body.
     */
    AABB getRenderBoundingBox(T blockEntity);
}
