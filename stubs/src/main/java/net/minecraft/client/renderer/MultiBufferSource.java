// Stand-in for Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public class MultiBufferSource {
    public VertexConsumer getBuffer(RenderType type) { return new VertexConsumer(type); }
}
