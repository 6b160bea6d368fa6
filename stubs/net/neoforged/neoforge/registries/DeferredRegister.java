// Stand-in for NeoForge's deferred register: entries are created when it is registered to a bus.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {

    private final String namespace;
    private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean registered;

    private DeferredRegister(String namespace) {
        this.namespace = namespace;
    }

    /**
     * The registry key is ignored here; NeoForge ties the entries to that registry.
     */
    public static <T> DeferredRegister<T> create(ResourceKey<T> registry, String namespace) {
        return new DeferredRegister<>(namespace);
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        DeferredHolder<T, I> holder = new DeferredHolder<>(Identifier.fromNamespaceAndPath(namespace, name));
        entries.put(holder, supplier);
        return holder;
    }

    /** Creates every entry; the bus is where the host would post its registry event. */
    @SuppressWarnings("unchecked")
    public void register(IEventBus bus) {
        if (registered) {
            throw new IllegalStateException("Already registered: " + namespace);
        }
        registered = true;
        entries.forEach((holder, supplier) -> ((DeferredHolder<T, T>) holder).bind(supplier.get()));
    }
}
