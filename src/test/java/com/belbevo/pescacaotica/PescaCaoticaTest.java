/*
 * Runs the mod in the stub game: rods get its enchantment through the registry, hooks held by stub
 * players tick until a bite or a limit, and tests check bite timing and what reeling in leaves in
 * the level. Hooks add themselves to the level's entity list and retrieve removes them, so after
 * reeling in only added rewards remain.
 */
package com.belbevo.pescacaotica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

// Runs with the loader stand-in (the Java agent), which loads the mod and applies its mixin.
class PescaCaoticaTest {
    private final ServerLevel level = new ServerLevel(3);
    private final ItemStack plain = new ItemStack(Items.FISHING_ROD);

    private ItemStack rod(int enchantmentLevel) {
        ItemStack rod = new ItemStack(Items.FISHING_ROD);
        rod.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(PescaCaotica.PESCA_CAOTICA),
                enchantmentLevel);
        return rod;
    }

    // Casts a hook and ticks it until a fish bites, at most the given ticks.
    private static FishingHook cast(Player player, int ticks) {
        FishingHook hook = new FishingHook(player);
        for (int tick = 0; tick < ticks && !hook.isBiting(); tick++) {
            hook.tick();
        }
        return hook;
    }

    @Test
    void modLoadsWithItsEnchantmentFromDataAndItsMixinApplied() {
        // The stub hook draws a 100..600 tick wait on its first tick, so vanilla code cannot bite
        // before tick 101, and a bite within 61 ticks shows the mixin at work.
        assertTrue(cast(new Player(level, rod(1), ItemStack.EMPTY), 61).isBiting());
    }

    @Test
    void enchantedRodInTheOffHandBitesFastAndPlainRodWaitsAsVanilla() {
        assertTrue(cast(new Player(level, ItemStack.EMPTY, rod(2)), 61).isBiting());
        assertFalse(cast(new Player(level, plain, ItemStack.EMPTY), 61).isBiting());
    }

    @Test
    void reelingInAFishWithTheEnchantedRodAddsOneRewardAndOneOrb() {
        ItemStack rod = rod(2);
        Player player = new Player(level, rod, ItemStack.EMPTY);
        assertEquals(0, cast(player, 1).retrieve(rod));
        // 601 ticks covers the longest vanilla wait, so the plain rod always catches, and it adds
        // no entity.
        assertEquals(1, cast(new Player(level, plain, ItemStack.EMPTY), 601).retrieve(plain));
        assertEquals(0, level.getAllEntities().size());

        FishingHook hook = cast(player, 61);
        assertEquals(1, hook.retrieve(rod));
        assertEquals(2, level.getAllEntities().size());
        assertEquals(hook.getX(), level.getAllEntities().get(0).getX());
        ExperienceOrb orb = (ExperienceOrb) level.getAllEntities().get(1);
        assertEquals(player.getX(), orb.getX());
        // 20..50 is rollXp's span for level 2, the rod's level.
        assertTrue(orb.getValue() >= 20 && orb.getValue() <= 50);
    }
}
