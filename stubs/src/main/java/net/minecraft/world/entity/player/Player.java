// Stand-in for Minecraft's Player: a player standing in a level with an item in each hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final ItemStack mainHand;
    private final ItemStack offHand;

    public Player(Level level, ItemStack mainHand, ItemStack offHand) {
        super(level, 0, 64, 0);
        this.mainHand = mainHand;
        this.offHand = offHand;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public ItemStack getOffhandItem() {
        return offHand;
    }
}
