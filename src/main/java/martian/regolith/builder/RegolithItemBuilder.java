/*
 * Registers items into a DeferredHolders using a configurable constructor function, Item::new by
 * default, and shared properties. Its setters return the builder for chaining until done hands
 * back the holders.
 */
package martian.regolith.builder;

import java.util.Arrays;
import java.util.function.Function;
import java.util.function.Supplier;

import martian.regolith.DeferredHolders;
import martian.regolith.WrappedRegistry;

import net.minecraft.world.item.Item;

public class RegolithItemBuilder<HolderT extends Supplier<? extends Item>> {
    /**
     * Final, so every register call on this builder adds to the same holders collection that done
     * returns.
     */
    protected final DeferredHolders<Item, HolderT> register;
    protected Function<Item.Properties, Item> function = Item::new;
    protected Item.Properties properties;

    public RegolithItemBuilder(WrappedRegistry<Item, HolderT> register) {
        this.register = new DeferredHolders<>(register);
    }

    public RegolithItemBuilder<HolderT> register(String... ids) {
        Arrays.stream(ids).forEach(id -> {
            // Captured per call, so later setFunction or setProperties calls do not change
            // suppliers already registered.
            var localFunctionCopy = function;
            var localPropertiesCopy = properties;
            register.register(id, () -> localFunctionCopy.apply(localPropertiesCopy));
        });
        return this;
    }

    public RegolithItemBuilder<HolderT> setProperties(Item.Properties properties) {
        this.properties = properties;
        return this;
    }

    public RegolithItemBuilder<HolderT> setFunction(Function<Item.Properties, Item> function) {
        this.function = function;
        return this;
    }

    public DeferredHolders<Item, HolderT> done() {
        return this.register;
    }
}
