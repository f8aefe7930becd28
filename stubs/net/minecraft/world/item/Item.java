// Stand-in for Minecraft's Item, which can't be had here: only what Regolith, its example and its tests call.
package net.minecraft.world.item;

public class Item {
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() {
        return properties;
    }

    public static class Properties {
    }
}
