// Stand-in for Minecraft's BlockState: a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public record BlockState(Block block, Map<BooleanProperty, Boolean> values) {
    public BlockState setValue(BooleanProperty property, boolean value) {
        Map<BooleanProperty, Boolean> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }
}
