package martian.regolith;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Keeps an id-to-holder lookup beside a WrappedRegistry. Only ids registered through this instance
 * are in it.
 */
public class DeferredHolders<EntryT, HolderT extends Supplier<? extends EntryT>> {
    protected final Map<String, HolderT> entries = new HashMap<>();
    protected final WrappedRegistry<EntryT, HolderT> register;

    public DeferredHolders(WrappedRegistry<EntryT, HolderT> register) {
        this.register = register;
    }

    /**
     * Registers an entry to a {@link WrappedRegistry} and returns a Holder for it.
     * @param id The identifier path to the entry, under your mod's namespace.
     * @param entry A constructor to the thing you're registering.
     * @return A holder for the registered entry.
     */
    public HolderT register(String id, Supplier<EntryT> entry) {
        HolderT value = register.register(id, entry);
        // A repeated id replaces the earlier holder in this map. The earlier holder stays
        // registered but can no longer be looked up here.
        entries.put(id, value);
        return value;
    }

    /**
     * Returns null for an id never registered through this instance.
     */
    public HolderT get(String id) {
        return entries.get(id);
    }
}
