// Stand-in for the game's class (Minecraft 1.21.1 with NeoForge), written from the mod's calls; see README.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

/** A value that a DeferredRegister binds when the game posts RegisterEvent; its id is namespace:name. */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    final String id;
    private T value;

    protected DeferredHolder(String id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    void bind(Object value) {
        this.value = (T) value;
    }

    @Override
    public T get() {
        if (value == null) {
            throw new IllegalStateException("Not registered yet: " + id);
        }
        return value;
    }
}
