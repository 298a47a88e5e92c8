// Stand-in for Minecraft's Enchantment, whose definition is a data file (see Registry).
package net.minecraft.world.item.enchantment;

public final class Enchantment {
}
