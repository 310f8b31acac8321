// Stand-in for the maid mod's data components.
package com.github.tartaricacid.touhoulittlemaid.init;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.component.CustomData;

public final class InitDataComponent {
    public static final DataComponentType<CustomData> MAID_INFO = new DataComponentType<>();
}
