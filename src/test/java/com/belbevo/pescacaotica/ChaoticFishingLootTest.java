/*
 * Checks ChaoticFishingLoot's reward and experience rolls with seeded randomness: levels 0 and 5
 * must give the same results as 1 and 3 under equal seeds, and 3000 draws per level from one
 * shared level must reach exactly the expected lowest and highest nonzero values.
 */
package com.belbevo.pescacaotica;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.IntSummaryStatistics;
import java.util.function.IntUnaryOperator;
import java.util.stream.IntStream;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

import org.junit.jupiter.api.Test;

class ChaoticFishingLootTest {
    private static final ServerLevel LEVEL = new ServerLevel(13);

    // The smallest and largest of 3000 draws at each level, zeros left out, are the level's bounds.
    private static void assertSpans(int[] bounds, IntUnaryOperator draw) {
        for (int level = 1; level <= 3; level++) {
            int enchantmentLevel = level;
            IntSummaryStatistics drawn = IntStream.range(0, 3000).map(i -> draw.applyAsInt(enchantmentLevel))
                    .filter(value -> value > 0).summaryStatistics();
            // bounds holds a min,max pair per level, so level 2 reads indices 2 and 3, which is
            // 20..50 for experience; if every draw were zero, the summary would give
            // Integer.MAX_VALUE..Integer.MIN_VALUE and the check would fail.
            assertEquals(bounds[2 * level - 2] + ".." + bounds[2 * level - 1], drawn.getMin() + ".." + drawn.getMax());
        }
    }

    @Test
    void levelsOutsideOneToThreeDrawAsTheNearestLevel() {
        for (int seed = 0; seed < 20; seed++) {
            for (int[] levels : new int[][]{{0, 1}, {5, 3}}) {
                assertEquals(ChaoticFishingLoot.roll(new ServerLevel(seed), levels[1]).toString(),
                        ChaoticFishingLoot.roll(new ServerLevel(seed), levels[0]).toString());
                assertEquals(ChaoticFishingLoot.rollXp(RandomSource.create(seed), levels[1]),
                        ChaoticFishingLoot.rollXp(RandomSource.create(seed), levels[0]));
            }
        }
    }

    @Test
    void xpAndGearEnchantingSpanEachLevelsRange() {
        assertSpans(new int[]{5, 15, 20, 50, 50, 120}, level -> ChaoticFishingLoot.rollXp(LEVEL.getRandom(), level));
        // getEnchantingLevel stays 0 unless the stub enchantItem set it, so unenchanted rewards
        // drop out as zeros.
        assertSpans(new int[]{15, 25, 28, 45, 40, 70}, level -> ChaoticFishingLoot.roll(LEVEL, level).getEnchantingLevel());
    }
}
