/*
 * Tests that RegolithBlockUtil, RegolithItemUtil and the two builders queue blocks and items on
 * registers wrapped by RegolithNeoForge. Each test queues its entries, then calls
 * registerAsTheGame so the registers make and store them, and only then reads the registries,
 * because a holder's get throws until its entry is registered. JUnit makes a new instance for each
 * test, so every test starts with empty registries from the fields below and ids such as "rock"
 * never clash between tests.
 */
package martian.regolith;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import martian.regolith.builder.RegolithBlockBuilder;
import martian.regolith.builder.RegolithItemBuilder;
import martian.regolith.neoforge.RegolithNeoForge;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.junit.jupiter.api.Test;

/** The block and item helpers and builders, on deferred registers that the test registers as the game would. */
class RegolithHelpersTest {
    /**
     * The registers write into these registries, not into BuiltInRegistries, so the assertions see
     * only what the current test registered.
     */
    private final Registry<Block> blockRegistry = new Registry<>();
    private final Registry<Item> itemRegistry = new Registry<>();
    private final DeferredRegister<Block> blocks = DeferredRegister.create(blockRegistry, "mod");
    private final DeferredRegister<Item> items = DeferredRegister.create(itemRegistry, "mod");
    private final BlockBehaviour.Properties properties = BlockBehaviour.Properties.of();
    private final Item.Properties itemProperties = new Item.Properties();

    private void registerAsTheGame() {
        blocks.registerAll();
        items.registerAll();
    }

    /**
     * Gives null for an id that was never registered, which the assertNull checks rely on.
     */
    private Block block(String id) {
        return blockRegistry.get(ResourceLocation.fromNamespaceAndPath("mod", id));
    }

    private Item item(String id) {
        return itemRegistry.get(ResourceLocation.fromNamespaceAndPath("mod", id));
    }

    /** Checks that the id has a plain block with the given properties, and a block item that places it. */
    private void assertBlockWithItem(String id, BlockBehaviour.Properties expected) {
        // An exact class check, so a block made by an anonymous subclass, as in the builder tests,
        // would fail it.
        assertEquals(Block.class, block(id).getClass());
        assertSame(expected, block(id).properties());
        // The cast throws if the item under the id is not a BlockItem, so a missing block item
        // fails the test here.
        assertSame(block(id), ((BlockItem) item(id)).getBlock());
    }

    @Test
    void registerBlocksWithEachOverload() {
        var blockRegister = RegolithNeoForge.wrap(blocks);
        var itemRegister = RegolithNeoForge.wrap(items);
        // The factories below return this one instance whatever properties they get, so assertSame
        // can prove the factory's result is what was registered.
        Block given = new Block(properties);
        // Passing only properties uses the default block and block item, checked by
        // assertBlockWithItem for "rock" and "sand".
        var withItems = RegolithBlockUtil.registerBlocks(blockRegister, itemRegister, properties, "rock", "sand");
        RegolithBlockUtil.registerBlocks(blockRegister, itemRegister, p -> given, properties, "given");
        // Both factories are given here; the item factory takes the block's holder, so the item
        // carries itemProperties rather than anything derived from the block.
        RegolithBlockUtil.registerBlocks(blockRegister, itemRegister, Block::new,
                holder -> new BlockItem(holder.get(), itemProperties), properties, "given_item");
        // The overloads without an item register create no block item, which is why item("ore")
        // and item("given_only") are null below.
        var blockOnly = RegolithBlockUtil.registerBlocks(blockRegister, properties, "ore");
        RegolithBlockUtil.registerBlocks(blockRegister, p -> given, properties, "given_only");
        registerAsTheGame();

        assertBlockWithItem("rock", properties);
        assertBlockWithItem("sand", properties);
        assertSame(block("rock"), withItems.get("rock").get());
        assertSame(given, ((BlockItem) item("given")).getBlock());
        assertSame(block("given_item"), ((BlockItem) item("given_item")).getBlock());
        assertSame(itemProperties, item("given_item").properties());
        assertSame(block("ore"), blockOnly.get("ore").get());
        assertSame(given, block("given_only"));
        assertNull(item("ore"));
        assertNull(item("given_only"));
    }

    @Test
    void registerItemsWithDefaultAndGivenConstructor() {
        var itemRegister = RegolithNeoForge.wrap(items);
        Item given = new Item(itemProperties);
        var plain = RegolithItemUtil.registerItems(itemRegister, itemProperties, "ingot", "nugget");
        var custom = RegolithItemUtil.registerItems(itemRegister, p -> given, itemProperties, "gem");
        registerAsTheGame();

        for (String id : List.of("ingot", "nugget")) {
            assertEquals(Item.class, item(id).getClass());
            assertSame(itemProperties, item(id).properties());
            assertSame(item(id), plain.get(id).get());
        }
        assertSame(given, custom.get("gem").get());
    }

    @Test
    void blockBuilderBatchesKeepTheSettingsTheyWereRegisteredWith() {
        var otherProperties = BlockBehaviour.Properties.of();
        // Each register call uses the settings current at that moment: "rock" and "sand" keep
        // properties and the default factories, while "slab" gets otherProperties, an anonymous
        // Block subclass and a plain Item.
        var holders = new RegolithBlockBuilder<>(RegolithNeoForge.wrap(blocks), RegolithNeoForge.wrap(items), properties)
                .register("rock", "sand")
                .setProperties(otherProperties)
                .setBlockFunction(p -> new Block(p) {})
                .setBlockItemFunction(holder -> new Item(itemProperties))
                .register("slab")
                .done();
        registerAsTheGame();

        assertBlockWithItem("rock", properties);
        assertBlockWithItem("sand", properties);
        assertSame(block("sand"), holders.get("sand").get());
        assertNotEquals(Block.class, block("slab").getClass());
        assertSame(otherProperties, block("slab").properties());
        assertSame(itemProperties, item("slab").properties());
    }

    @Test
    void blockBuilderWithoutPropertiesFailsAndRegistersNothing() {
        // This constructor leaves properties unset, so register throws a NullPointerException
        // before anything is queued, and registering afterwards still leaves both registries
        // empty.
        var builder = new RegolithBlockBuilder<>(RegolithNeoForge.wrap(blocks), RegolithNeoForge.wrap(items));
        var error = assertThrows(NullPointerException.class, () -> builder.register("rock"));
        assertTrue(error.getMessage().contains("properties was left unset"));
        registerAsTheGame();
        assertTrue(blockRegistry.keySet().isEmpty());
        assertTrue(itemRegistry.keySet().isEmpty());
    }

    @Test
    void blockBuilderMakesNoBlockItemsAfterItsItemRegistryIsUnset() {
        // Clearing the item registry affects only later batches: "rock" was registered before and
        // keeps its block item, "sand" gets a block and no item.
        new RegolithBlockBuilder<>(RegolithNeoForge.wrap(blocks), RegolithNeoForge.wrap(items), properties)
                .register("rock").setItemRegistry(null).register("sand");
        registerAsTheGame();
        assertBlockWithItem("rock", properties);
        assertNotNull(block("sand"));
        assertNull(item("sand"));
    }

    @Test
    void itemBuilderBatchesKeepTheSettingsTheyWereRegisteredWith() {
        var otherProperties = new Item.Properties();
        // The item builder's properties are set before its first register; "gem" then uses
        // otherProperties with an anonymous Item subclass, while "ingot" and "nugget" keep
        // itemProperties.
        var holders = new RegolithItemBuilder<>(RegolithNeoForge.wrap(items)).setProperties(itemProperties)
                .register("ingot", "nugget")
                .setProperties(otherProperties)
                .setFunction(p -> new Item(p) {})
                .register("gem")
                .done();
        registerAsTheGame();

        for (String id : List.of("ingot", "nugget")) {
            assertEquals(Item.class, item(id).getClass());
            assertSame(itemProperties, item(id).properties());
            assertSame(item(id), holders.get(id).get());
        }
        assertNotEquals(Item.class, item("gem").getClass());
        assertSame(otherProperties, item("gem").properties());
    }
}
