// Stand-in for Minecraft's EnchantmentHelper: enchantItem only records the level it is asked for.
package net.minecraft.world.item.enchantment;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    private EnchantmentHelper() {
    }

    public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
        return stack.getEnchantments().getOrDefault(enchantment, 0);
    }

    public static ItemStack enchantItem(RandomSource random, ItemStack stack, int level, RegistryAccess registries,
            Optional<?> enchantments) {
        // A book stays a book here; Minecraft's enchantItem gives an enchanted book.
        stack.setEnchantingLevel(level);
        return stack;
    }
}
