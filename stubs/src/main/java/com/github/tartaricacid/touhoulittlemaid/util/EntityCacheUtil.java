// Stand-in for the maid mod's entity caches.
package com.github.tartaricacid.touhoulittlemaid.util;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.google.common.cache.*;
import net.minecraft.world.entity.*;

public final class EntityCacheUtil {
    public static final Cache<Long, EntityMaid> STATUE_CACHE = CacheBuilder.newBuilder().build();
    public static final Cache<EntityType<?>, Entity> ENTITY_CACHE = CacheBuilder.newBuilder().build();

    public static void clearMaidDataResidue(EntityMaid maid, boolean isStatue) { }
}
