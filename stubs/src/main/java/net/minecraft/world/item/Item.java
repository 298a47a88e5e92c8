// Stand-in for Minecraft's Item: an item type, printed by its id.
package net.minecraft.world.item;

public final class Item {
    private final String id;

    Item(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
