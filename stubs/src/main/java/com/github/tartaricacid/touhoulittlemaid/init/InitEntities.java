// Stand-in for the maid mod's entity registry.
package com.github.tartaricacid.touhoulittlemaid.init;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.google.common.base.Suppliers;
import java.util.function.Supplier;
import net.minecraft.world.entity.EntityType;

public final class InitEntities {
    public static final Supplier<EntityType<EntityMaid>> MAID = Suppliers.ofInstance(new EntityType<>("touhou_little_maid:maid", EntityMaid::new));
}
