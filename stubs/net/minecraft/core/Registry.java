// Stand-in for Minecraft's Registry, which can't be had here: only what Regolith, its example and its tests call.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        // A duplicate id overwrites here; Minecraft's registry throws.
        registry.entries.put(id, value);
        return value;
    }

    /** The value registered under the id, or null when there is none. */
    public T get(ResourceLocation id) {
        return entries.get(id);
    }

    /** The registered ids, in the order they were registered. */
    public Set<ResourceLocation> keySet() {
        return entries.keySet();
    }
}
