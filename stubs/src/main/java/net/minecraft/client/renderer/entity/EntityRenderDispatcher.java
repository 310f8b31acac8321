// Stand-in for Minecraft's EntityRenderDispatcher: prints the entity it draws.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    private boolean renderHitBoxes;

    public boolean shouldRenderHitBoxes() { return renderHitBoxes; }
    public void setRenderHitBoxes(boolean renderHitBoxes) { this.renderHitBoxes = renderHitBoxes; }

    /**
     * Only prints the entity and its translated pose, unlike Minecraft, which draws it.
     */
    public void render(Entity entity, double x, double y, double z, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int light) {
        poseStack.pushPose();
        poseStack.translate(x, y, z);
        System.out.println("  entity " + entity + " " + poseStack + (renderHitBoxes ? " with hit box" : ""));
        poseStack.popPose();
    }
}
