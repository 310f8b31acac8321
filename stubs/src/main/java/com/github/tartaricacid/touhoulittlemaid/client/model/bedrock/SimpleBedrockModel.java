// Stand-in for the maid mod's bedrock model: prints what it draws.
package com.github.tartaricacid.touhoulittlemaid.client.model.bedrock;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.world.entity.Entity;

public class SimpleBedrockModel<T extends Entity> {
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int light, int overlay) { System.out.println("  base model " + buffer.type() + " " + poseStack); }
}
