package martian.regolith;

import java.util.Arrays;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.jetbrains.annotations.Nullable;

public final class RegolithBlockUtil {
    private RegolithBlockUtil() {}

    /**
     * Registers some {@link Block}s to the given {@link WrappedRegistry} using the default {@link Block} constructor.
     * <p>The block entries registered by this can be looked up by their given ids from {@link DeferredHolders#get}.
     * @param register The registry to register the blocks to.
     * @param properties The properties for each of the {@link Block}s registered by this helper.
     * @param ids The identifier paths for the {@link Block}s registered by this helper, under your mod's namespace.
     * @param <HolderT> The holder type returned by the registry when registering an entry
     * @return A new {@link DeferredHolders} instance centered around the registered blocks. Get your registry entries from it using {@link DeferredHolders#get}.
     */
    public static <HolderT extends Supplier<? extends Block>> DeferredHolders<Block, HolderT> registerBlocks(WrappedRegistry<Block, HolderT> register, BlockBehaviour.Properties properties, String... ids) {
        // A null item registry means no block items are registered.
        return registerBlocks(register, null, Block::new, properties, ids);
    }

    /**
     * Registers some {@link Block}s to the given {@link WrappedRegistry} using the given constructor function
     * <p>The block entries registered by this can be looked up by their given ids from {@link DeferredHolders#get}.
     * @param register The registry to register the blocks to.
     * @param blockFunction A function for constructing each of your {@link Block}s, given an instance of Block properties.
     * @param properties The properties for each of the {@link Block}s registered by this helper.
     * @param ids The identifier paths for the {@link Block}s registered by this helper, under your mod's namespace.
     * @param <HolderT> The holder type returned by the registry when registering an entry
     * @return A new {@link DeferredHolders} instance centered around the registered blocks. Get your registry entries from it using {@link DeferredHolders#get}.
     */
    public static <HolderT extends Supplier<? extends Block>> DeferredHolders<Block, HolderT> registerBlocks(WrappedRegistry<Block, HolderT> register, Function<BlockBehaviour.Properties, ? extends Block> blockFunction, BlockBehaviour.Properties properties, String... ids) {
        return registerBlocks(register, null, blockFunction, properties, ids);
    }

    /**
     * Registers some {@link Block}s and {@link net.minecraft.world.item.BlockItem}s to the given {@link WrappedRegistry}s using the default {@link Block} and {@link net.minecraft.world.item.BlockItem} constructors.
     * <p>The block entries and block item entries registered by this can be looked up by their given ids from {@link DeferredHolders#get}.
     * @param blockRegister The registry to register the blocks to.
     * @param itemRegister The registry to register the block items to.
     * @param properties The properties for each of the {@link Block}s registered by this helper.
     * @param ids The identifier paths for the {@link Block}s registered by this helper, under your mod's namespace.
     * @param <BlockHolderT> The holder type returned by the blockRegister when registering an entry.
     * @return A new {@link DeferredHolders} instance centered around the registered blocks. Get your registry entries from it using {@link DeferredHolders#get}.
     */
    public static <BlockHolderT extends Supplier<? extends Block>, ItemHolderT extends Supplier<? extends Item>> DeferredHolders<Block, BlockHolderT> registerBlocks(WrappedRegistry<Block, BlockHolderT> blockRegister, WrappedRegistry<Item, ItemHolderT> itemRegister, BlockBehaviour.Properties properties, String... ids) {
        return registerBlocks(blockRegister, itemRegister, Block::new, properties, ids);
    }

    /**
     * Registers some {@link Block}s and {@link net.minecraft.world.item.BlockItem}s to the given {@link WrappedRegistry}s using the given {@link Block} constructor.
     * <p>The block entries and block item entries registered by this can be looked up by their given ids from {@link DeferredHolders#get}.
     * @param blockRegister The registry to register the blocks to.
     * @param itemRegister The registry to register the block items to.
     * @param blockFunction A function for constructing each of your {@link Block}s, given an instance of Block properties.
     * @param properties The properties for each of the {@link Block}s registered by this helper.
     * @param ids The identifier paths for the {@link Block}s and {@link net.minecraft.world.item.BlockItem}s registered by this helper, under your mod's namespace.
     * @param <BlockHolderT> The holder type returned by the blockRegister when registering an entry.
     * @return A new {@link DeferredHolders} instance centered around the registered blocks. Get your registry entries from it using {@link DeferredHolders#get}.
     */
    public static <BlockHolderT extends Supplier<? extends Block>, ItemHolderT extends Supplier<? extends Item>> DeferredHolders<Block, BlockHolderT> registerBlocks(WrappedRegistry<Block, BlockHolderT> blockRegister, @Nullable WrappedRegistry<Item, ItemHolderT> itemRegister, Function<BlockBehaviour.Properties, ? extends Block> blockFunction, BlockBehaviour.Properties properties, String... ids) {
        // Each block item gets a fresh Item.Properties. blockHolder.get() only runs when the item
        // supplier is called, so the block must be resolvable by then.
        return registerBlocks(blockRegister, itemRegister, blockFunction,
                (blockHolder) -> new BlockItem(blockHolder.get(), new Item.Properties()), properties, ids);
    }

    /**
     * Shared worker for every registerBlocks overload. Each id gets one block and, when
     * itemRegister is set, one item under the same id. An empty ids array returns an empty
     * DeferredHolders and registers nothing.
     */
    public static <BlockHolderT extends Supplier<? extends Block>, ItemHolderT extends Supplier<? extends Item>> DeferredHolders<Block, BlockHolderT> registerBlocks(WrappedRegistry<Block, BlockHolderT> blockRegister, @Nullable WrappedRegistry<Item, ItemHolderT> itemRegister, Function<BlockBehaviour.Properties, ? extends Block> blockFunction, Function<BlockHolderT, ? extends Item> blockItemFunction, BlockBehaviour.Properties properties, String... ids) {
        DeferredHolders<Block, BlockHolderT> blocks = new DeferredHolders<>(blockRegister);

        Arrays.stream(ids).forEach(id -> {
            // The one properties instance is shared by every block in this call. blockFunction is
            // applied only when the registry calls the supplier, not here.
            BlockHolderT blockHolder = blocks.register(id, () -> blockFunction.apply(properties));
            // The block is registered before its item because the item supplier needs the block
            // holder.
            if (itemRegister != null)
                itemRegister.register(id, () -> blockItemFunction.apply(blockHolder));
        });

        return blocks;
    }
}
