// Stand-in for Minecraft's Level: its random source and the entities in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public abstract class Level {
    private final RandomSource random;
    private final List<Entity> entities = new ArrayList<>();

    protected Level(long seed) {
        random = RandomSource.create(seed);
    }

    public RandomSource getRandom() {
        return random;
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
    }

    /**
     * Gives the live list; Minecraft's ServerLevel.getAllEntities returns only an Iterable.
     */
    public List<Entity> getAllEntities() {
        return entities;
    }
}
