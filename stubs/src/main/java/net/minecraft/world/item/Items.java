// Stand-in for Minecraft's Items: the items named here, with ids from their field names.
package net.minecraft.world.item;

import java.lang.reflect.Field;
import java.util.Locale;

public final class Items {
    public static Item AIR, FISHING_ROD, ANCIENT_DEBRIS, ARROW, BAKED_POTATO, BLAZE_ROD, BOOK, BOW, COAL, COOKED_BEEF,
            COPPER_INGOT, CROSSBOW, DIAMOND, DIAMOND_AXE, DIAMOND_BLOCK, DIAMOND_BOOTS, DIAMOND_CHESTPLATE,
            DIAMOND_HELMET, DIAMOND_LEGGINGS, DIAMOND_PICKAXE, DIAMOND_SHOVEL, DIAMOND_SWORD, DRAGON_BREATH,
            ECHO_SHARD, ELYTRA, EMERALD, EMERALD_BLOCK, ENCHANTED_GOLDEN_APPLE, ENDER_EYE, ENDER_PEARL,
            EXPERIENCE_BOTTLE, GLOWSTONE_DUST, GOLDEN_APPLE, GOLDEN_AXE, GOLDEN_PICKAXE, GOLD_BLOCK, GOLD_INGOT,
            HEART_OF_THE_SEA, HEAVY_CORE, IRON_AXE, IRON_BLOCK, IRON_CHESTPLATE, IRON_HELMET, IRON_INGOT,
            IRON_PICKAXE, IRON_SHOVEL, IRON_SWORD, LAPIS_LAZULI, LEATHER, NAUTILUS_SHELL, NETHERITE_AXE,
            NETHERITE_BLOCK, NETHERITE_BOOTS, NETHERITE_CHESTPLATE, NETHERITE_HELMET, NETHERITE_INGOT,
            NETHERITE_LEGGINGS, NETHERITE_PICKAXE, NETHERITE_SCRAP, NETHERITE_SHOVEL, NETHERITE_SWORD,
            NETHERITE_UPGRADE_SMITHING_TEMPLATE, OBSIDIAN, QUARTZ, REDSTONE, SHULKER_BOX, SHULKER_SHELL, SLIME_BALL,
            TOTEM_OF_UNDYING, TRIDENT;

    static {
        // Each public field gets a new Item with the id minecraft: plus its lower-cased name;
        // Minecraft's Items instead registers each item under an explicit id in final fields.
        for (Field field : Items.class.getFields()) {
            try {
                field.set(null, new Item("minecraft:" + field.getName().toLowerCase(Locale.ROOT)));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private Items() {
    }
}
