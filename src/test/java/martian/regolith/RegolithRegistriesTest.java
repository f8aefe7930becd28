/*
 * Tests the layer beneath the helpers: WrappedRegistry, which puts entries straight into a
 * registry, the RegolithNeoForge wrappers, whose holders resolve only after registerAll, and
 * DeferredHolders, which keeps each holder by its id. It also checks which platform
 * PlatformMethods reports.
 */
package martian.regolith;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Supplier;

import architectury_inject_regolith_common_ec024462bb3142f4b8caff30759a7650_189bec6b78a3d6f48e313be6c5390345080b69894ac3c92410292e7d8cd78155regolithcommon111betadevjar.PlatformMethods;
import martian.regolith.neoforge.RegolithNeoForge;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.junit.jupiter.api.Test;

class RegolithRegistriesTest {
    /**
     * One item shared as the value of several holders, so assertSame can check that a holder gives
     * back that exact object.
     */
    private final Item item = new Item(new Item.Properties());

    @Test
    void wrapRegistersIntoTheVanillaRegistryAtOnce() {
        Registry<Item> registry = new Registry<>();
        // No registerAll is called, so the entry must already be in the registry when the lookup
        // on the next line runs.
        Supplier<Item> holder = WrappedRegistry.wrap(registry, "mod").register("ingot", () -> new Item(new Item.Properties()));
        Item registered = registry.get(ResourceLocation.fromNamespaceAndPath("mod", "ingot"));
        assertNotNull(registered);
        assertSame(registered, holder.get());
    }

    @Test
    void neoForgeHoldersResolveOnceTheGameRegisters() {
        DeferredRegister<Item> register = DeferredRegister.create(new Registry<>(), "neo");
        // Unlike the register above, these write into the static BuiltInRegistries, which stay
        // filled for the rest of the run.
        DeferredRegister.Blocks blocks = DeferredRegister.createBlocks("neo");
        DeferredRegister.Items items = DeferredRegister.createItems("neo");
        Block block = new Block(BlockBehaviour.Properties.of());
        var plain = RegolithNeoForge.wrap(register).register("plain", () -> item);
        var blockHolder = RegolithNeoForge.wrapBlocks(blocks).register("rock", () -> block);
        var itemHolder = RegolithNeoForge.wrapItems(items).register("dust", () -> item);
        // Before registerAll each holder finds no entry and its get throws IllegalStateException.
        for (Supplier<?> holder : List.of(plain, blockHolder, itemHolder))
            assertThrows(IllegalStateException.class, holder::get);

        register.registerAll();
        blocks.registerAll();
        items.registerAll();
        assertSame(item, plain.get());
        assertSame(block, blockHolder.get());
        assertSame(block, BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("neo", "rock")));
        assertSame(item, itemHolder.get());
    }

    @Test
    void deferredHoldersFindsEachHolderById() {
        DeferredHolders<Item, Supplier<Item>> holders = new DeferredHolders<>(WrappedRegistry.wrap(new Registry<>(), "mod"));
        Supplier<Item> ingot = holders.register("ingot", () -> item);
        Supplier<Item> nugget = holders.register("nugget", () -> new Item(new Item.Properties()));
        // get returns the very holder that register gave back for that id.
        assertSame(ingot, holders.get("ingot"));
        assertSame(nugget, holders.get("nugget"));
        // An id that was never registered gives null rather than an exception.
        assertNull(holders.get("gem"));
    }

    @Test
    void platformIsNeoForge() {
        assertEquals("neoforge", PlatformMethods.getCurrentTarget());
    }
}
