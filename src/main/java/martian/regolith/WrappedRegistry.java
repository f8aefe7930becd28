package martian.regolith;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

/** Since registries are loader specific, this class is used to wrap each registry API and provide a common API between loaders.<p><br>
    The 'holder' types provided by each API wrapper, as well as their entry types, can change. The common wrapped APIs are wrapped in the proper components of this library */
public abstract class WrappedRegistry<EntryT, HolderT extends Supplier<? extends EntryT>>
{
    /**
     * Implementations return a holder whose get() yields the registered entry. Whether entry is
     * called now or later depends on the implementation.
     */
    public abstract HolderT register(String id, Supplier<? extends EntryT> entry);

    /** Basic registry wrapper if your loader's default one returns the type you want to return from {@link #register}. If registration results don't need to be stored, no need to use this.
        You can get valid instances of registries from {@link net.minecraft.core.registries.BuiltInRegistries BuiltInRegistries}.
        For more complicated registries like {@link net.minecraft.core.registries.BuiltInRegistries#BLOCK BLOCK}, see {@link martian.regolith.neoforge.RegolithNeoForge#wrapBlocks RegolithNeoForge.wrapBlocks}. */
    public static <EntryT> WrappedRegistry<EntryT, Supplier<EntryT>> wrap(Registry<EntryT> registry, String modid) {
        return new WrappedRegistry<>() {
            @Override
            public Supplier<EntryT> register(String id, Supplier<? extends EntryT> entry) {
                // entry.get() runs right away, so the entry is built and registered during this
                // call rather than deferred.
                EntryT value = Registry.register(registry, ResourceLocation.fromNamespaceAndPath(modid, id), entry.get());
                // The holder always returns the same instance that was registered.
                return () -> value;
            }
        };
    }
}
