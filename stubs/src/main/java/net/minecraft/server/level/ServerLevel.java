// Stand-in for Minecraft's ServerLevel: a level of the server, which holds the game's registries.
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private static final RegistryAccess REGISTRIES = new RegistryAccess();

    public ServerLevel(long seed) {
        super(seed);
    }

    public RegistryAccess registryAccess() {
        return REGISTRIES;
    }
}
