/*
 * Holds the mod id and the resource key that names the enchantment in the enchantment registry;
 * the fishing hook mixin looks that key up, and the initializer registers nothing.
 */
package com.belbevo.pescacaotica;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

public final class PescaCaotica implements ModInitializer {
    public static final String MOD_ID = "pescacaotica";
    public static final ResourceKey<Enchantment> PESCA_CAOTICA =
            ResourceKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath(MOD_ID, "pesca_caotica"));

    @Override
    public void onInitialize() {
    }
}
