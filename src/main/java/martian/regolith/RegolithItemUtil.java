package martian.regolith;

import java.util.Arrays;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public final class RegolithItemUtil {
    private RegolithItemUtil() {}

    /**
     * Registers some {@link Item}s to the given {@link WrappedRegistry} using the default {@link Item} constructor.
     * <p>The item entries registered by this can be looked up by their given ids from {@link DeferredHolders#get}.
     * @param register The registry to register the items to.
     * @param properties The properties for each of the {@link Item}s registered by this helper.
     * @param ids The identifier paths for the {@link Item}s registered by this helper, under your mod's namespace.
     * @param <HolderT> The holder type returned by the registry when registering an entry
     * @return A new {@link DeferredHolders} instance centered around the registered items. Get your registry entries from it using {@link DeferredHolders#get}.
     */
    public static <HolderT extends Supplier<? extends Item>> DeferredHolders<Item, HolderT> registerItems(WrappedRegistry<Item, HolderT> register, Item.Properties properties, String... ids) {
        // Uses Item::new with the same properties instance for every id.
        return registerItems(register, Item::new, properties, ids);
    }

    /**
     * Registers some {@link Item}s to the given {@link WrappedRegistry} using the given constructor function.
     * <p>The item entries registered by this can be looked up by their given ids from {@link DeferredHolders#get}.
     * @param register The registry to register the items to.
     * @param itemFunction A function for constructing each of your {@link Item}s, given an instance of Item properties.
     * @param properties The properties for each of the {@link Item}s registered by this helper.
     * @param ids The identifier paths for the {@link Item}s registered by this helper, under your mod's namespace.
     * @param <HolderT> The holder type returned by the registry when registering an entry
     * @return A new {@link DeferredHolders} instance centered around the registered items. Get your registry entries from it using {@link DeferredHolders#get}.
     */
    public static <HolderT extends Supplier<? extends Item>> DeferredHolders<Item, HolderT> registerItems(WrappedRegistry<Item, HolderT> register, Function<Item.Properties, Item> itemFunction, Item.Properties properties, String... ids) {
        DeferredHolders<Item, HolderT> holders = new DeferredHolders<>(register);
        // Construction is lazy. itemFunction runs when the registry calls the supplier, and all
        // ids share one properties instance. An empty ids array gives an empty DeferredHolders.
        Arrays.stream(ids).forEach(id -> holders.register(id, () -> itemFunction.apply(properties)));
        return holders;
    }
}
