// Stand-in for Minecraft's BlockBehaviour, which can't be had here: only what Regolith, its example and its tests call.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() {
        return properties;
    }

    public static class Properties {
        public static Properties of() {
            return new Properties();
        }
    }
}
