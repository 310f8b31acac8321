/*
 * Takes over statue rendering for block entities that carry a custom size preset, and leaves
 * statues without one to the stock renderer. For a preset statue, render is cancelled on every
 * block, and only the core block draws. It first draws the base model, scaled and shifted by the
 * preset, then the stored entity loaded from the statue's maid data. getRenderBoundingBox is
 * widened in line with the same scale.
 */
package dev.obvaro.biggerbetterstatue.mixin;

import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import com.github.tartaricacid.touhoulittlemaid.api.client.render.MaidRenderState;
import com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.SimpleBedrockModel;
import com.github.tartaricacid.touhoulittlemaid.client.renderer.tileentity.TileEntityStatueRenderer;
import com.github.tartaricacid.touhoulittlemaid.compat.ysm.YsmCompat;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.init.InitEntities;
import com.github.tartaricacid.touhoulittlemaid.tileentity.TileEntityStatue;
import com.github.tartaricacid.touhoulittlemaid.util.EntityCacheUtil;
import com.github.tartaricacid.touhoulittlemaid.util.RenderHelper;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import dev.obvaro.biggerbetterstatue.util.CustomStatueSizeAccess;
import dev.obvaro.biggerbetterstatue.util.StatueSizePreset;

import java.util.Objects;
import java.util.concurrent.ExecutionException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = TileEntityStatueRenderer.class, remap = false)
public abstract class TileEntityStatueRendererMixin implements BlockEntityRenderer<TileEntityStatue> {
    @Shadow(remap = false)
    @Final
    private static ResourceLocation TEXTURE;

    @Shadow(remap = false)
    @Final
    private SimpleBedrockModel<Entity> BASE_MODEL;

    @Inject(method = "render", at = @At("HEAD"), cancellable = true, remap = false)
    private void bbs$renderCustomSize(
            TileEntityStatue te,
            float partialTicks,
            PoseStack poseStack,
            MultiBufferSource bufferIn,
            int combinedLightIn,
            int combinedOverlayIn,
            CallbackInfo ci
    ) {
        StatueSizePreset preset = this.bbs$getPreset(te);
        if (preset == null) {
            return;
        }

        // Cancelling before the core check means the non-core blocks of a preset statue draw
        // nothing, and the whole statue is drawn once from its core.
        ci.cancel();
        if (!te.isCoreBlock()) {
            return;
        }

        float scale = preset.scale();
        float offset = preset.renderOffset();

        // The base model gets its own push and pop, so its translate, scale and rotation don't
        // carry into the entity pass, which builds its transform from the unchanged stack.
        poseStack.pushPose();
        this.bbs$setTranslateAndPose(te, poseStack, scale, offset);
        poseStack.mulPose(Axis.ZN.rotationDegrees(180));

        VertexConsumer buffer = bufferIn.getBuffer(RenderType.entityCutoutNoCull(TEXTURE));
        this.BASE_MODEL.renderToBuffer(poseStack, buffer, combinedLightIn, combinedOverlayIn);
        poseStack.popPose();

        CompoundTag data = te.getExtraMaidData();
        ClientLevel level = Minecraft.getInstance().level;
        if (data == null || level == null) {
            return;
        }

        // An unknown id gives an empty Optional and nothing more is drawn. A failure from the
        // entity cache is logged instead of being thrown.
        EntityType.byString(data.getString("id")).ifPresent((type) -> {
            try {
                this.bbs$renderEntity(te, poseStack, bufferIn, combinedLightIn, data, level, type, scale, offset);
            } catch (ExecutionException e) {
                TouhouLittleMaid.LOGGER.error("Failed to render custom statue preview entity", e);
            }
        });
    }

    @Inject(method = "getRenderBoundingBox", at = @At("HEAD"), cancellable = true, remap = false)
    private void bbs$customBoundingBox(TileEntityStatue blockEntity, CallbackInfoReturnable<AABB> cir) {
        StatueSizePreset preset = this.bbs$getPreset(blockEntity);
        if (preset == null) {
            return;
        }

        BlockPos pos = blockEntity.getBlockPos();
        float scale = preset.scale();
        // The box grows with the preset. At scale 4.0, size = round(8.0) = 8 and height =
        // round(12.0) = 12, so the box spans from pos + (-8, -1, -8) to pos + (8, 12, 8). This
        // keeps the enlarged statue from being culled while its core block is off screen.
        int size = Math.round(2.0F * scale);
        int height = Math.round(3.0F * scale);
        cir.setReturnValue(RenderHelper.getAABB(pos.offset(-size, -1, -size), pos.offset(size, height, size)));
    }

    private StatueSizePreset bbs$getPreset(TileEntityStatue te) {
        return ((CustomStatueSizeAccess) te).bbs$getCustomSize();
    }

    private void bbs$renderEntity(
            TileEntityStatue te,
            PoseStack poseStack,
            MultiBufferSource bufferIn,
            int combinedLightIn,
            CompoundTag data,
            Level world,
            EntityType<?> type,
            float scale,
            float offset
    ) throws ExecutionException {
        Entity entity;
        // Maids are cached per block position, so each statue has its own instance. Other types
        // share one cached instance per entity type, with a maid as the fallback when the type
        // can't be created.
        if (type.equals(InitEntities.MAID.get())) {
            long posId = te.getBlockPos().asLong();
            entity = EntityCacheUtil.STATUE_CACHE.get(posId, () -> new EntityMaid(world));
        } else {
            entity = EntityCacheUtil.ENTITY_CACHE.get(type, () -> {
                Entity created = type.create(world);
                return Objects.requireNonNullElseGet(created, () -> new EntityMaid(world));
            });
        }

        // The entity is reloaded from the statue data on every render, which overwrites any state
        // left by another statue that shares the same cached instance.
        entity.load(data);
        if (entity instanceof EntityMaid maid) {
            EntityCacheUtil.clearMaidDataResidue(maid, true);
            maid.renderState = MaidRenderState.STATUE;
            // Animation time stays at 0 unless YsmCompat reports it is installed and isYsmModel is
            // true, in which case it follows the game time.
            maid.tickCount = YsmCompat.isInstalled() && maid.isYsmModel() ? (int) world.getGameTime() : 0;
        }

        poseStack.pushPose();
        poseStack.scale(scale, scale, scale);
        // The translate comes after the scale, so its values are in scaled units. For example, 0.5
        // / scale at scale 4.0 is 0.125, and 0.125 × 4 = 0.5 blocks, which centres the entity on
        // the core block.
        poseStack.translate(0.5D / scale, 0.21328125D, 0.5D / scale);
        // SOUTH keeps the default orientation, and any facing not listed turns 180 degrees, the
        // same as NORTH.
        switch (te.getFacing()) {
            case EAST -> poseStack.mulPose(Axis.YP.rotationDegrees(90.0F));
            case WEST -> poseStack.mulPose(Axis.YP.rotationDegrees(270.0F));
            case NORTH -> poseStack.mulPose(Axis.YP.rotationDegrees(180.0F));
            case SOUTH -> {
            }
            default -> poseStack.mulPose(Axis.YP.rotationDegrees(180.0F));
        }

        EntityRenderDispatcher render = Minecraft.getInstance().getEntityRenderDispatcher();
        boolean showHitBox = render.shouldRenderHitBoxes();
        // Hit box drawing is turned off for the statue entity and then set back to its previous
        // value, so the user's setting is kept.
        render.setRenderHitBoxes(false);
        render.render(entity, offset, 0.0D, -offset, 0.0F, 0.0F, poseStack, bufferIn, combinedLightIn);
        render.setRenderHitBoxes(showHitBox);
        poseStack.popPose();
    }

    private void bbs$setTranslateAndPose(TileEntityStatue te, PoseStack poseStack, float scale, float offset) {
        // This shift happens before scaling, so the offset is multiplied by scale directly. Each
        // facing moves along both horizontal axes with its own pair of signs.
        switch (te.getFacing()) {
            case EAST -> poseStack.translate(-offset * scale, 0, -offset * scale);
            case WEST -> poseStack.translate(offset * scale, 0, offset * scale);
            case NORTH -> poseStack.translate(-offset * scale, 0, offset * scale);
            case SOUTH -> poseStack.translate(offset * scale, 0, -offset * scale);
            default -> poseStack.translate(0, 0, 0);
        }
        poseStack.scale(scale, scale, scale);
        // Here 1.5 is in scaled units, so it lifts the base by 1.5 × scale blocks, which is 6
        // blocks at scale 4.0. The 0.5 / scale terms centre it on the block again.
        poseStack.translate(0.5D / scale, 1.5D, 0.5D / scale);
    }
}
