// Minecraft 1.21.1 stand-in.
package net.minecraft.world.phys;

public interface HitResult {
    Type getType();

    /**
     * Lacks Minecraft's ENTITY type.
     */
    enum Type { MISS, BLOCK }
}
