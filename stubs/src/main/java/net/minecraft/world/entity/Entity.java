// Stand-in for Minecraft's Entity: a level, a position and a motion.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Entity {
    private final Level level;
    /**
     * Position is final and motion is only stored; unlike Minecraft, nothing here moves an entity.
     */
    private final double x, y, z;
    private double dx, dy, dz;

    protected Entity(Level level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setDeltaMovement(double dx, double dy, double dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public void discard() {
        level.getAllEntities().remove(this);
    }

    @Override
    public String toString() {
        return String.format("at (%.1f, %.1f, %.1f) moving (%.3f, %.3f, %.3f)", x, y, z, dx, dy, dz);
    }
}
