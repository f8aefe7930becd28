/*
 * Collects block settings through chained setters, then registers blocks under the given ids and,
 * when an item registry is set, block items under the same ids. The block holders are gathered in
 * a DeferredHolders that done returns. Properties must come from the constructor or setProperties
 * before register, otherwise register throws NullPointerException. Setters affect only ids
 * registered after them, and each item supplier receives its block holder so the block is resolved
 * lazily.
 */
package martian.regolith.builder;

import java.util.Arrays;
import java.util.function.Function;
import java.util.function.Supplier;

import martian.regolith.DeferredHolders;
import martian.regolith.WrappedRegistry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.jetbrains.annotations.Nullable;

public class RegolithBlockBuilder<HolderT extends Supplier<? extends Block>> {
    protected DeferredHolders<Block, HolderT> blockRegister;
    @Nullable
    protected WrappedRegistry<Item, ? extends Supplier<? extends Item>> itemRegister;
    protected Function<BlockBehaviour.Properties, Block> blockFunction = Block::new;
    /**
     * The default builds a BlockItem with fresh default item properties, calling the holder's get
     * only when the item supplier runs, not at register time.
     */
    protected Function<HolderT, Item> blockItemFunction = (blockHolder) -> new BlockItem(blockHolder.get(), new Item.Properties());
    protected BlockBehaviour.Properties properties;

    public RegolithBlockBuilder(WrappedRegistry<Block, HolderT> blockRegister, @Nullable WrappedRegistry<Item, ? extends Supplier<? extends Item>> itemRegister, BlockBehaviour.Properties properties) {
        this.blockRegister = new DeferredHolders<>(blockRegister);
        this.itemRegister = itemRegister;
        this.properties = properties;
    }

    /**
     * Leaves properties null, so register throws until setProperties is called.
     */
    public RegolithBlockBuilder(WrappedRegistry<Block, HolderT> blockRegister, @Nullable WrappedRegistry<Item, ? extends Supplier<? extends Item>> itemRegister) {
        this.blockRegister = new DeferredHolders<>(blockRegister);
        this.itemRegister = itemRegister;
    }

    public RegolithBlockBuilder(WrappedRegistry<Block, HolderT> blockRegister) {
        this(blockRegister, null);
    }

    public RegolithBlockBuilder<HolderT> register(String... ids) {
        Arrays.stream(ids).forEach(id -> {
            if (properties == null)
                throw new NullPointerException("RegolithBlockBuilder.properties was left unset. Set it using #setProperties or via the constructor.");

            // The copies make the deferred supplier use the function and properties current at
            // this call, not whatever the fields hold when the registry later invokes it.
            var localFunctionCopy = blockFunction;
            var localPropertiesCopy = properties;
            HolderT blockHolder = blockRegister.register(id, () -> localFunctionCopy.apply(localPropertiesCopy));

            // With no item registry only blocks are registered, and item holders are never stored
            // anywhere.
            if (itemRegister != null) {
                var itemFunctionCopy = blockItemFunction;
                itemRegister.register(id, () -> itemFunctionCopy.apply(blockHolder));
            }
        });
        return this;
    }

    public RegolithBlockBuilder<HolderT> setProperties(BlockBehaviour.Properties properties) {
        this.properties = properties;
        return this;
    }

    public RegolithBlockBuilder<HolderT> setBlockFunction(Function<BlockBehaviour.Properties, Block> function) {
        this.blockFunction = function;
        return this;
    }

    public RegolithBlockBuilder<HolderT> setBlockItemFunction(Function<HolderT, Item> function) {
        this.blockItemFunction = function;
        return this;
    }

    /**
     * Replaces the holders collection, so ids registered before this call are no longer reachable
     * through done.
     */
    public RegolithBlockBuilder<HolderT> setRegistry(DeferredHolders<Block, HolderT> registry) {
        this.blockRegister = registry;
        return this;
    }

    public RegolithBlockBuilder<HolderT> setRegistry(WrappedRegistry<Block, HolderT> registry) {
        this.blockRegister = new DeferredHolders<>(registry);
        return this;
    }

    public RegolithBlockBuilder<HolderT> setItemRegistry(@Nullable WrappedRegistry<Item, ? extends Supplier<? extends Item>> registry) {
        this.itemRegister = registry;
        return this;
    }

    public DeferredHolders<Block, HolderT> done() {
        return this.blockRegister;
    }
}
