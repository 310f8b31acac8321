// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

public class ItemStack {
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private int damage;

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
    /**
     * Only adds damage; unlike Minecraft, the stack never breaks.
     */
    public void hurtAndBreak(int amount, Player player, EquipmentSlot slot) { damage += amount; }
    public int getDamageValue() { return damage; }
}
