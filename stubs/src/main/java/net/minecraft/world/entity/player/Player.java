// Stand-in for Minecraft's Player: prints what the player hears and reads.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final ItemStack mainHand;
    private final ItemStack offhand;

    public Player(ItemStack mainHand, ItemStack offhand) { this.mainHand = mainHand; this.offhand = offhand; }
    public ItemStack getMainHandItem() { return mainHand; }
    public ItemStack getOffhandItem() { return offhand; }
    /**
     * Only prints, unlike Minecraft, which plays the sound.
     */
    public void playSound(String sound, float volume, float pitch) { System.out.println("player hears " + sound); }
    public void sendSystemMessage(Component message) { System.out.println("player reads: " + message.getString()); }
}
