// Example: a mod that registers blocks, block items and items through Regolith.
// NeoForge can't run here, so the example also plays the game's part: it fires registration
// through the stand-in in stubs/, blocks before items, then prints what was registered.
import martian.regolith.DeferredHolders;
import martian.regolith.RegolithItemUtil;
import martian.regolith.builder.RegolithBlockBuilder;
import martian.regolith.neoforge.RegolithNeoForge;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class RegolithExample {
    public static void main(String[] args) {
        // The mod's part
        DeferredRegister.Blocks blocks = DeferredRegister.createBlocks("examplemod");
        DeferredRegister.Items items = DeferredRegister.createItems("examplemod");
        // The builder registers each id as a block plus a block item that places it, and the
        // DeferredHolders finds each holder by id.
        DeferredHolders<Block, DeferredBlock<? extends Block>> rocks = new RegolithBlockBuilder<>(
                RegolithNeoForge.wrapBlocks(blocks), RegolithNeoForge.wrapItems(items), BlockBehaviour.Properties.of())
                .register("basalt", "regolith").done();
        DeferredHolders<Item, DeferredItem<? extends Item>> dusts = RegolithItemUtil.registerItems(
                RegolithNeoForge.wrapItems(items), new Item.Properties(), "iron_dust", "ice_shard");

        // The game's part: blocks before items
        blocks.registerAll();
        items.registerAll();

        print("block", BuiltInRegistries.BLOCK);
        print("item ", BuiltInRegistries.ITEM);
        DeferredBlock<? extends Block> basalt = rocks.get("basalt");
        DeferredItem<? extends Item> ironDust = dusts.get("iron_dust");
        // This checks identity, not equality: the holder must hand out the very instance stored in
        // the registry.
        System.out.println("rocks.get(\"basalt\") holds the registered block: "
                + (basalt.get() == BuiltInRegistries.BLOCK.get(basalt.getId())));
        System.out.println("dusts.get(\"iron_dust\") holds the registered item: "
                + (ironDust.get() == BuiltInRegistries.ITEM.get(ironDust.getId())));
    }

    private static void print(String kind, Registry<?> registry) {
        // get never gives null here, since every id comes from the registry's own keySet.
        registry.keySet().forEach(id -> System.out.println(kind + " " + id + " -> " + registry.get(id).getClass().getSimpleName()));
    }
}
