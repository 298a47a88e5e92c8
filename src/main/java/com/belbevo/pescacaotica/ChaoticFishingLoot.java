/*
 * Picks a bonus item stack and an experience amount for a fishing catch, both scaled by an
 * enchantment level clamped to 1..3. roll sends each level to its own table, which draws a
 * percentage and picks either a loot tier (common, uncommon, strong, veryStrong, op) or randomly
 * enchanted gear. Each tier picks an item uniformly from its array and sets a count through stack,
 * with per-item count ranges. rollXp is a separate draw that does not depend on which item was
 * picked. The class holds no state; all randomness comes from the RandomSource passed in or taken
 * from the level.
 */
package com.belbevo.pescacaotica;

import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public final class ChaoticFishingLoot {
    /**
     * Private, so the class is only used through its static methods.
     */
    private ChaoticFishingLoot() {
    }

    /**
     * Uses the level's random source, and passes the level on because gear needs its registry
     * access. Out-of-range levels are clamped: 0 or negative goes to level one, and 5 goes to
     * level three.
     */
    public static ItemStack roll(ServerLevel level, int enchantmentLevel) {
        RandomSource random = level.getRandom();
        return switch (Math.max(1, Math.min(3, enchantmentLevel))) {
            case 1 -> levelOne(level, random);
            case 2 -> levelTwo(level, random);
            default -> levelThree(level, random);
        };
    }

    /**
     * Ranges are inclusive because nextInt(n) returns 0..n-1. Level 1 gives 5..15, level 2 gives
     * 20..50, and level 3 or higher gives 50..120.
     */
    public static int rollXp(RandomSource random, int enchantmentLevel) {
        return switch (Math.max(1, Math.min(3, enchantmentLevel))) {
            case 1 -> 5 + random.nextInt(11);
            case 2 -> 20 + random.nextInt(31);
            default -> 50 + random.nextInt(71);
        };
    }

    private static ItemStack levelOne(ServerLevel level, RandomSource random) {
        // Cumulative thresholds on 0..99: 0-49 is common (50%), 50-77 is uncommon (28%), 78-93 is
        // tier 1 gear (16%), and 94-99 is strong (6%).
        int roll = random.nextInt(100);
        if (roll < 50) {
            return common(random);
        }
        if (roll < 78) {
            return uncommon(random);
        }
        if (roll < 94) {
            return gear(level, random, 1);
        }
        return strong(random);
    }

    private static ItemStack levelTwo(ServerLevel level, RandomSource random) {
        // The split is 15% uncommon, 27% strong, 30% tier 2 gear and 28% very strong.
        int roll = random.nextInt(100);
        if (roll < 15) {
            return uncommon(random);
        }
        if (roll < 42) {
            return strong(random);
        }
        if (roll < 72) {
            return gear(level, random, 2);
        }
        return veryStrong(random);
    }

    private static ItemStack levelThree(ServerLevel level, RandomSource random) {
        // The split is 10% strong, 18% very strong, 37% tier 3 gear and 35% op.
        int roll = random.nextInt(100);
        if (roll < 10) {
            return strong(random);
        }
        if (roll < 28) {
            return veryStrong(random);
        }
        if (roll < 65) {
            return gear(level, random, 3);
        }
        return op(random);
    }

    private static ItemStack common(RandomSource random) {
        // Each of the 14 entries is equally likely; the array is rebuilt on each call.
        Item[] items = {
                Items.IRON_INGOT,
                Items.GOLD_INGOT,
                Items.COAL,
                Items.COPPER_INGOT,
                Items.REDSTONE,
                Items.LAPIS_LAZULI,
                Items.BAKED_POTATO,
                Items.COOKED_BEEF,
                Items.ENDER_PEARL,
                Items.EXPERIENCE_BOTTLE,
                Items.ARROW,
                Items.LEATHER,
                Items.QUARTZ,
                Items.GLOWSTONE_DUST
        };
        Item item = items[random.nextInt(items.length)];
        // Coal, redstone and lapis get 2..24; every other common item gets 2..10.
        int max = item == Items.COAL || item == Items.REDSTONE || item == Items.LAPIS_LAZULI ? 24 : 10;
        return stack(random, item, 2, max);
    }

    private static ItemStack uncommon(RandomSource random) {
        // Each of the 13 entries is equally likely. Items without their own branch below (blocks,
        // ender eye, shells, heart of the sea, blaze rod, golden apple) fall through to 1..5.
        Item[] items = {
                Items.IRON_BLOCK,
                Items.GOLD_BLOCK,
                Items.EMERALD,
                Items.DIAMOND,
                Items.ENDER_EYE,
                Items.NAUTILUS_SHELL,
                Items.HEART_OF_THE_SEA,
                Items.SHULKER_SHELL,
                Items.BLAZE_ROD,
                Items.EXPERIENCE_BOTTLE,
                Items.GOLDEN_APPLE,
                Items.OBSIDIAN,
                Items.SLIME_BALL
        };
        Item item = items[random.nextInt(items.length)];
        if (item == Items.DIAMOND) {
            return stack(random, item, 2, 7);
        }
        if (item == Items.EMERALD) {
            return stack(random, item, 4, 12);
        }
        if (item == Items.EXPERIENCE_BOTTLE) {
            return stack(random, item, 8, 24);
        }
        if (item == Items.OBSIDIAN || item == Items.SLIME_BALL) {
            return stack(random, item, 4, 16);
        }
        return stack(random, item, 1, 5);
    }

    private static ItemStack strong(RandomSource random) {
        // Each of the 12 entries is equally likely. Diamonds here come in 5..16, more than in
        // uncommon. The remaining entries fall through to 2..6.
        Item[] items = {
                Items.DIAMOND,
                Items.DIAMOND_BLOCK,
                Items.EMERALD_BLOCK,
                Items.GOLD_BLOCK,
                Items.IRON_BLOCK,
                Items.ANCIENT_DEBRIS,
                Items.NETHERITE_SCRAP,
                Items.SHULKER_SHELL,
                Items.HEART_OF_THE_SEA,
                Items.EXPERIENCE_BOTTLE,
                Items.GOLDEN_APPLE,
                Items.ECHO_SHARD
        };
        Item item = items[random.nextInt(items.length)];
        if (item == Items.DIAMOND) {
            return stack(random, item, 5, 16);
        }
        if (item == Items.ANCIENT_DEBRIS) {
            return stack(random, item, 2, 6);
        }
        if (item == Items.NETHERITE_SCRAP) {
            return stack(random, item, 2, 5);
        }
        if (item == Items.EXPERIENCE_BOTTLE) {
            return stack(random, item, 16, 40);
        }
        if (item == Items.ECHO_SHARD) {
            return stack(random, item, 2, 8);
        }
        return stack(random, item, 2, 6);
    }

    private static ItemStack veryStrong(RandomSource random) {
        // Each of the 11 entries is equally likely. Totem, enchanted golden apple, smithing
        // template, heavy core and shulker box have no count branch, so they reach the last line
        // as a single item.
        Item[] items = {
                Items.DIAMOND_BLOCK,
                Items.EMERALD_BLOCK,
                Items.GOLD_BLOCK,
                Items.NETHERITE_INGOT,
                Items.ANCIENT_DEBRIS,
                Items.NETHERITE_SCRAP,
                Items.TOTEM_OF_UNDYING,
                Items.ENCHANTED_GOLDEN_APPLE,
                Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE,
                Items.HEAVY_CORE,
                Items.SHULKER_BOX
        };
        Item item = items[random.nextInt(items.length)];
        if (item == Items.NETHERITE_INGOT) {
            return stack(random, item, 1, 3);
        }
        if (item == Items.ANCIENT_DEBRIS) {
            return stack(random, item, 4, 10);
        }
        if (item == Items.NETHERITE_SCRAP) {
            return stack(random, item, 4, 8);
        }
        // All three storage blocks share the 2..7 range.
        if (item == Items.DIAMOND_BLOCK || item == Items.EMERALD_BLOCK || item == Items.GOLD_BLOCK) {
            return stack(random, item, 2, 7);
        }
        return new ItemStack(item);
    }

    private static ItemStack op(RandomSource random) {
        // Each of the 11 entries is equally likely. Elytra, heavy core and smithing template have
        // no count branch and come back as a single item.
        Item[] items = {
                Items.NETHERITE_INGOT,
                Items.NETHERITE_BLOCK,
                Items.DIAMOND_BLOCK,
                Items.EMERALD_BLOCK,
                Items.TOTEM_OF_UNDYING,
                Items.ENCHANTED_GOLDEN_APPLE,
                Items.ELYTRA,
                Items.HEAVY_CORE,
                Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE,
                Items.ANCIENT_DEBRIS,
                Items.DRAGON_BREATH
        };
        Item item = items[random.nextInt(items.length)];
        if (item == Items.NETHERITE_INGOT) {
            return stack(random, item, 2, 6);
        }
        if (item == Items.NETHERITE_BLOCK) {
            return stack(random, item, 1, 3);
        }
        if (item == Items.DIAMOND_BLOCK || item == Items.EMERALD_BLOCK) {
            return stack(random, item, 4, 12);
        }
        if (item == Items.ANCIENT_DEBRIS) {
            return stack(random, item, 8, 20);
        }
        if (item == Items.TOTEM_OF_UNDYING) {
            return stack(random, item, 1, 3);
        }
        if (item == Items.ENCHANTED_GOLDEN_APPLE) {
            return stack(random, item, 1, 3);
        }
        if (item == Items.DRAGON_BREATH) {
            return stack(random, item, 4, 16);
        }
        return new ItemStack(item);
    }

    /**
     * The tier picks both the item pool and the enchanting level. Tier 1 gives 15..25, tier 2
     * gives 28..45, and any other value takes the last branch with 40..70. Tier 3 adds elytra to a
     * pool like tier 2's.
     */
    private static ItemStack gear(ServerLevel level, RandomSource random, int tier) {
        Item[] items;
        int enchantLevel;
        if (tier == 1) {
            items = new Item[]{
                    Items.IRON_PICKAXE, Items.IRON_AXE, Items.IRON_SHOVEL, Items.IRON_SWORD,
                    Items.GOLDEN_PICKAXE, Items.GOLDEN_AXE, Items.BOW, Items.CROSSBOW,
                    Items.IRON_CHESTPLATE, Items.IRON_HELMET
            };
            enchantLevel = 15 + random.nextInt(11);
        } else if (tier == 2) {
            items = new Item[]{
                    Items.DIAMOND_PICKAXE, Items.DIAMOND_AXE, Items.DIAMOND_SHOVEL, Items.DIAMOND_SWORD,
                    Items.DIAMOND_HELMET, Items.DIAMOND_CHESTPLATE, Items.DIAMOND_LEGGINGS, Items.DIAMOND_BOOTS,
                    Items.BOW, Items.CROSSBOW, Items.TRIDENT, Items.BOOK
            };
            enchantLevel = 28 + random.nextInt(18);
        } else {
            items = new Item[]{
                    Items.NETHERITE_PICKAXE, Items.NETHERITE_AXE, Items.NETHERITE_SHOVEL, Items.NETHERITE_SWORD,
                    Items.NETHERITE_HELMET, Items.NETHERITE_CHESTPLATE, Items.NETHERITE_LEGGINGS, Items.NETHERITE_BOOTS,
                    Items.BOW, Items.CROSSBOW, Items.TRIDENT, Items.BOOK, Items.ELYTRA
            };
            enchantLevel = 40 + random.nextInt(31);
        }

        // One item is picked uniformly from the chosen pool.
        ItemStack stack = new ItemStack(items[random.nextInt(items.length)]);
        // Enchants the stack at the rolled level using the level's registries; the empty Optional
        // passes no explicit set of enchantments to choose from.
        return EnchantmentHelper.enchantItem(random, stack, enchantLevel, level.registryAccess(), Optional.empty());
    }

    /**
     * The count is uniform over min..max inclusive. For example, (2, 7) calls nextInt(6), which
     * gives 0..5, so the count is 2..7. Callers must keep max >= min.
     */
    private static ItemStack stack(RandomSource random, Item item, int min, int max) {
        return new ItemStack(item, min + random.nextInt(max - min + 1));
    }
}
