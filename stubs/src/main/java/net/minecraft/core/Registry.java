// Stand-in for Minecraft's data-driven registry: <namespace>:<name> is the data file
// data/<namespace>/<registry>/<name>.json that Fabric API hands the game from a mod.
package net.minecraft.core;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceKey;

public final class Registry<T> {
    private final Map<ResourceKey<T>, Holder<T>> holders = new HashMap<>();

    public Holder<T> getOrThrow(ResourceKey<T> key) {
        return holders.computeIfAbsent(key, k -> {
            String path = "data/" + k.location().namespace() + "/" + k.registry().path() + "/" + k.location().path() + ".json";
            InputStream in = ClassLoader.getSystemResourceAsStream(path);
            if (in == null) {
                throw new IllegalStateException("Missing element " + k);
            }
            // The parsed JSON is dropped; unlike Minecraft's, this Holder holds only the key and
            // no enchantment value.
            new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new Holder<>(k);
        });
    }
}
