// Stand-in for NeoForge's DeferredItem, which can't be had here: only what Regolith, its example and its tests call.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> {
    protected DeferredItem(Registry<Item> registry, ResourceLocation id) {
        super(registry, id);
    }
}
