// Minecraft 1.21.1 stand-in.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record BlockHitResult(Direction getDirection, BlockPos getBlockPos) implements HitResult {
    /**
     * Treats a null position as MISS, while Minecraft keeps a separate miss flag.
     */
    @Override
    public Type getType() { return getBlockPos == null ? Type.MISS : Type.BLOCK; }
}
