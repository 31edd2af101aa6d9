package maske.maskestools;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockBreaking {

    private BlockBreaking() {}

    /** Breaks the block with its drops as the player mining it with the tool would; air and unbreakable blocks stay. */
    public static boolean breakAsTool(ServerLevel level, BlockPos pos, Player player, ItemStack tool) {
        BlockState state = level.getBlockState(pos);
        if (state.isAir() || state.is(ModTags.UNBREAKABLE)) {
            return false;
        }
        // Drops come only when the block needs no proper tool or this tool qualifies; otherwise
        // the block is still removed below.
        if (!state.requiresCorrectToolForDrops() || tool.isCorrectToolForDrops(state)) {
            Block.dropResources(state, level, pos, level.getBlockEntity(pos), player, tool);
        }
        // Passes false since drops were handled above; true would drop a second set.
        return level.destroyBlock(pos, false, player);
    }
}
