// Stand-in for Minecraft's Registries: the key of the enchantment registry.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

public final class Registries {
    public static final ResourceKey<Registry<Enchantment>> ENCHANTMENT = new ResourceKey<>(
            new Identifier("minecraft", "root"), new Identifier("minecraft", "enchantment"));

    private Registries() {
    }
}
