// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
    public abstract BlockState getBlockState(BlockPos pos);
    public abstract long getGameTime();
}
