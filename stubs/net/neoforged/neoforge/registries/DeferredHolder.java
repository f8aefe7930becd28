// Stand-in for NeoForge's DeferredHolder, which can't be had here: only what Regolith, its example and its tests call.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final Registry<R> registry;
    private final ResourceLocation id;

    protected DeferredHolder(Registry<R> registry, ResourceLocation id) {
        this.registry = registry;
        this.id = id;
    }

    /** The value registered under this holder's id; fails when the game has not registered it yet. */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        R value = registry.get(id);
        if (value == null)
            throw new IllegalStateException("Registry entry " + id + " is not registered yet");
        return (T) value;
    }

    public ResourceLocation getId() {
        return id;
    }
}
