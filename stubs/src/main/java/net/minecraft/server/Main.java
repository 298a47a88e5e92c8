// Stand-in for the Minecraft server's start: a player fishes in a new level, with the mods loaded by
// the Fabric Loader stand-in (the Java agent), and every entity that reeling in adds is printed.
package net.minecraft.server;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) {
        // Unlike Minecraft's Main, which parses options and starts a dedicated server, this only
        // checks that the joined arguments fully match the five-field pattern, and otherwise
        // prints usage and returns.
        if (!String.join(" ", args).matches("\\d+ (main|off) -?\\d+ [1-9]\\d* \\d+")) {
            System.out.println("usage: <rod level> <main|off> <seed> <casts> <ticks to reel in, 0: at the bite>");
            return;
        }
        ServerLevel level = new ServerLevel(Long.parseLong(args[2]));
        ItemStack rod = new ItemStack(Items.FISHING_ROD);
        rod.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
                Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("pescacaotica", "pesca_caotica"))), Integer.parseInt(args[0]));
        Player player = args[1].equals("off") ? new Player(level, ItemStack.EMPTY, rod) : new Player(level, rod, ItemStack.EMPTY);
        int reelAfter = Integer.parseInt(args[4]);
        for (int cast = 1; cast <= Integer.parseInt(args[3]); cast++) {
            level.getAllEntities().clear();
            FishingHook hook = new FishingHook(player);
            int ticks = 0;
            do {
                hook.tick();
                ticks++;
            } while (reelAfter > 0 ? ticks < reelAfter : !hook.isBiting());
            System.out.println("cast " + cast + ": reeled in after " + ticks + " ticks, fish caught: " + hook.retrieve(rod));
            level.getAllEntities().forEach(entity -> System.out.println("  " + entity));
        }
    }
}
