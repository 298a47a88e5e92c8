// Stand-in for Minecraft's RegistryAccess: the game's registries, here the enchantments alone.
package net.minecraft.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

public final class RegistryAccess {
    private final Registry<Enchantment> enchantments = new Registry<>();

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        // Other registry keys throw here; Minecraft's RegistryAccess holds them all.
        if (!key.equals(Registries.ENCHANTMENT)) {
            throw new IllegalStateException("Missing registry " + key);
        }
        return (Registry<T>) enchantments;
    }
}
