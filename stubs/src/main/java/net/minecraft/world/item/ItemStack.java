// Stand-in for Minecraft's ItemStack: an item, a count, enchantments and an enchanting level.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    private final int count;
    private final Map<Holder<Enchantment>, Integer> enchantments = new HashMap<>();
    /**
     * Minecraft's ItemStack has no such field; here it records the level
     * EnchantmentHelper.enchantItem was given, and toString shows it.
     */
    private int enchantingLevel;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public Map<Holder<Enchantment>, Integer> getEnchantments() {
        return enchantments;
    }

    public int getEnchantingLevel() {
        return enchantingLevel;
    }

    public void setEnchantingLevel(int enchantingLevel) {
        this.enchantingLevel = enchantingLevel;
    }

    @Override
    public String toString() {
        return count + " " + item + (enchantingLevel > 0 ? " enchanted at level " + enchantingLevel : "");
    }
}
