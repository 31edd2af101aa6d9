// NeoForge 21.1 stand-in.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> {
    private final ResourceLocation id;
    T value;

    protected DeferredHolder(ResourceLocation id) { this.id = id; }

    /**
     * Gives null before registration, where NeoForge throws.
     */
    public T get() { return value; }
    public ResourceLocation getId() { return id; }
}
