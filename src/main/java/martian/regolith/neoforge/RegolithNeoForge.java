package martian.regolith.neoforge;

import java.util.function.Supplier;

import martian.regolith.WrappedRegistry;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Wrappers for the various registries NeoForge provides.<p>
 *
 * Note: {@link DeferredHolder} is itself a Supplier, so NeoForge holders can be used wherever a Supplier is expected. */
public final class RegolithNeoForge {
    private RegolithNeoForge() {}
    /** Wraps the DeferredRegister so that its register method behaves like {@link WrappedRegistry#register} and returns the register's 'holder' type. */
    public static <EntryT> WrappedRegistry<EntryT, DeferredHolder<EntryT, ? extends EntryT>> wrap(DeferredRegister<EntryT> register) {
        return new WrappedRegistry<>()
        {
            @Override
            public DeferredHolder<EntryT, ? extends EntryT> register(String id, Supplier<? extends EntryT> entry) {
                // Returns the DeferredRegister's own holder. Its get() fails until registration
                // has happened.
                return register.register(id, entry);
            }
        };
    }

    /** Wraps the DeferredRegister so that its register method behaves like {@link WrappedRegistry#register} and returns the register's 'holder' type. This wrapper is a little more specific because {@link DeferredRegister.Blocks#register} is a little more specific than {@link DeferredRegister#register} */
    public static WrappedRegistry<Block, DeferredBlock<? extends Block>> wrapBlocks(DeferredRegister.Blocks register) {
        return new WrappedRegistry<>()
        {
            @Override
            public DeferredBlock<? extends Block> register(String id, Supplier<? extends Block> entry) {
                // The supplier is stored and invoked later during registration, not at this call.
                return register.register(id, entry);
            }
        };
    }
    /** Wraps the DeferredRegister so that its register method behaves like {@link WrappedRegistry#register} and returns the register's 'holder' type. This wrapper is a little more specific because {@link DeferredRegister.Items#register} is a little more specific than {@link DeferredRegister#register} */
    public static WrappedRegistry<Item, DeferredItem<? extends Item>> wrapItems(DeferredRegister.Items register) {
        return new WrappedRegistry<>()
        {
            @Override
            public DeferredItem<? extends Item> register(String id, Supplier<? extends Item> entry) {
                // Forwards the supplier unchanged, so construction stays deferred as with the
                // other wrappers.
                return register.register(id, entry);
            }
        };
    }
}
