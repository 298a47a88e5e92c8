// Stand-in for Minecraft's FishingHook: plain vanilla fishing. A lure wait of 100..600 ticks counts
// down, then a fish is on for a short window and gets away, and a new wait is drawn.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class FishingHook extends Entity {
    private final Player owner;
    private int timeUntilLured;
    private int nibble;

    public FishingHook(Player owner) {
        super(owner.level(), owner.getX() + 3, owner.getY() - 1, owner.getZ() + 4);
        this.owner = owner;
        owner.level().addFreshEntity(this);
    }

    public Player getPlayerOwner() {
        return owner;
    }

    public boolean isBiting() {
        return nibble > 0;
    }

    public void tick() {
        if (nibble > 0) {
            nibble--;
        } else if (timeUntilLured > 0) {
            if (--timeUntilLured == 0) {
                nibble = 20 + level().getRandom().nextInt(21);
            }
        } else {
            timeUntilLured = 100 + level().getRandom().nextInt(501);
        }
    }

    public int retrieve(ItemStack rod) {
        int caught = nibble > 0 ? 1 : 0;
        discard();
        return caught;
    }
}
