// Stand-in for the maid mod's maid entity.
package com.github.tartaricacid.touhoulittlemaid.entity.passive;

import com.github.tartaricacid.touhoulittlemaid.api.client.render.MaidRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class EntityMaid extends Entity {
    public MaidRenderState renderState;

    public EntityMaid(Level level) { }
    public boolean isYsmModel() { return false; }
}
