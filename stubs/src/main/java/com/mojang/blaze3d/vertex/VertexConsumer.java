// Stand-in for Minecraft's VertexConsumer.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.RenderType;

public record VertexConsumer(RenderType type) { }
