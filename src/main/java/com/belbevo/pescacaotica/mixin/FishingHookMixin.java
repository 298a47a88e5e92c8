/*
 * Extends the fishing hook on the server. Each tick, when the owner holds an item with the
 * PESCA_CAOTICA enchantment, a long wait before luring is cut short. On retrieval with a fish
 * biting, the rod's enchantment level drives a bonus item and an experience orb from
 * ChaoticFishingLoot. Both injections resolve the enchantment from the level's registry and work
 * through the shadowed vanilla fields.
 */
package com.belbevo.pescacaotica.mixin;

import com.belbevo.pescacaotica.ChaoticFishingLoot;
import com.belbevo.pescacaotica.PescaCaotica;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FishingHook.class)
public abstract class FishingHookMixin {
    @Shadow
    private int timeUntilLured;

    /**
     * Read in retrieve, where a positive value means a fish is biting at that moment.
     */
    @Shadow
    private int nibble;

    /**
     * Runs after the vanilla tick logic on every tick; on the client the level is not a
     * ServerLevel, so it returns early.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void pescacaotica$fastBite(CallbackInfo ci) {
        FishingHook hook = (FishingHook) (Object) this;
        if (!(hook.level() instanceof ServerLevel level)) {
            return;
        }

        Player player = hook.getPlayerOwner();
        if (player == null) {
            return;
        }

        // getOrThrow throws if the key is missing from the enchantment registry, so hook ticks
        // depend on the enchantment being present.
        Holder<Enchantment> enchantment = level.registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(PescaCaotica.PESCA_CAOTICA);
        // Both hands count, so the enchantment on either held item triggers the shortening, even
        // if that item is not the rod that cast the hook.
        int mainHandLevel = EnchantmentHelper.getItemEnchantmentLevel(enchantment, player.getMainHandItem());
        int offHandLevel = EnchantmentHelper.getItemEnchantmentLevel(enchantment, player.getOffhandItem());
        if (Math.max(mainHandLevel, offHandLevel) <= 0) {
            return;
        }

        // Shorten long waits before a fish is lured
        if (timeUntilLured > 60) {
            // The new value, 40..60, never exceeds the threshold of 60, so a shortened countdown
            // is not rerolled on later ticks and keeps counting down. For example, 300 becomes
            // something like 47, and a wait already at 55 is left alone.
            timeUntilLured = 40 + level.getRandom().nextInt(21);
        }
    }

    /**
     * The injection sits at HEAD and never cancels, so the normal vanilla catch still follows and
     * this reward is extra. nibble still holds its value from before retrieval here.
     */
    @Inject(method = "retrieve", at = @At("HEAD"))
    private void pescacaotica$reward(ItemStack rod, CallbackInfoReturnable<Integer> cir) {
        FishingHook hook = (FishingHook) (Object) this;
        if (!(hook.level() instanceof ServerLevel level) || nibble <= 0) {
            return;
        }

        Player player = hook.getPlayerOwner();
        if (player == null) {
            return;
        }

        Holder<Enchantment> enchantment = level.registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(PescaCaotica.PESCA_CAOTICA);
        // Only the rod passed to retrieve is checked here, unlike tick, which checks both hands.
        int enchantmentLevel = EnchantmentHelper.getItemEnchantmentLevel(enchantment, rod);
        if (enchantmentLevel <= 0) {
            return;
        }
        // Levels above 3 share the level-3 tables.
        enchantmentLevel = Math.min(3, enchantmentLevel);

        ItemStack reward = ChaoticFishingLoot.roll(level, enchantmentLevel);
        ItemEntity itemEntity = new ItemEntity(level, hook.getX(), hook.getY(), hook.getZ(), reward);
        double dx = player.getX() - hook.getX();
        double dy = player.getY() - hook.getY();
        double dz = player.getZ() - hook.getZ();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // The item moves toward the player at a tenth of the offset, plus an upward lift that
        // grows with the square root of the distance. For example, a player 9 blocks away on level
        // ground gives 0.9 horizontally and 0.24 upward.
        itemEntity.setDeltaMovement(dx * 0.1D, dy * 0.1D + Math.sqrt(distance) * 0.08D, dz * 0.1D);
        level.addFreshEntity(itemEntity);

        int xp = ChaoticFishingLoot.rollXp(level.getRandom(), enchantmentLevel);
        // The orb is spawned half a block above the player's feet, not at the hook, and the rolled
        // amount goes into that one orb.
        level.addFreshEntity(new ExperienceOrb(level, player.getX(), player.getY() + 0.5D, player.getZ(), xp));
    }
}
