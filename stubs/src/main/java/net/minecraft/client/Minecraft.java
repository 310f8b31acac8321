// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    public static Minecraft getInstance() { return INSTANCE; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
}
