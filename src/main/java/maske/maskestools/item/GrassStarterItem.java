package maske.maskestools.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Grass Starter (10 uses, tracked as durability). Right-click dirt, coarse dirt, rooted dirt or netherrack to
 * grow it into grass, podzol, mycelium or crimson nylium (warped nylium when sneaking), using one charge.
 * Right-click a grown block to turn it back into its bare form and get a charge back.
 */
public class GrassStarterItem extends Item {

    private static final int USES = 10;

    public GrassStarterItem() {
        super(new Properties().stacksTo(1).durability(USES));
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // The client only claims success so the hand swings; the server decides what changes.
        if (!(level instanceof ServerLevel serverLevel)) {
            return InteractionResult.sidedSuccess(true);
        }
        Player player = context.getPlayer();
        // Non-player uses and players who may not build are passed on untouched.
        if (player == null || !player.getAbilities().mayBuild) {
            return InteractionResult.PASS;
        }

        BlockPos pos = context.getClickedPos();
        Block block = serverLevel.getBlockState(pos).getBlock();
        ItemStack stack = context.getItemInHand();
        boolean creative = player.getAbilities().instabuild;

        Block grown = grownForm(block);
        if (grown != null) {
            // Damage is set directly, never through hurtAndBreak, so the item is never destroyed.
            // At max damage all USES charges are spent and it only refuses to grow.
            if (stack.getDamageValue() >= stack.getMaxDamage()) {
                return InteractionResult.SUCCESS; // worn out, still consume the right-click
            }
            boolean crimson = grown == Blocks.CRIMSON_NYLIUM;
            // Only netherrack can become warped; sneaking does nothing for the other blocks.
            boolean warped = crimson && player.isShiftKeyDown(); // sneaking grows warped nylium instead
            setBlock(serverLevel, pos, warped ? Blocks.WARPED_NYLIUM : grown);
            serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5,
                    30, 0.37, 0.4, 0.37, 0.0);
            serverLevel.playSound(null, pos, SoundEvents.BONE_MEAL_USE, SoundSource.BLOCKS, 1.0F, 0.9F);
            // Creative mode neither spends nor refunds charges.
            if (!creative) {
                stack.setDamageValue(stack.getDamageValue() + 1);
            }
            return InteractionResult.SUCCESS;
        }

        Block bare = bareForm(block);
        if (bare != null) {
            // Damage 0 means every charge is already present; refunding more would go below zero.
            if (stack.getDamageValue() <= 0) {
                return InteractionResult.SUCCESS; // nothing left to restore, still consume the right-click
            }
            setBlock(serverLevel, pos, bare);
            serverLevel.sendParticles(ParticleTypes.SMOKE, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5,
                    30, 0.37, 0.4, 0.37, 0.0);
            serverLevel.playSound(null, pos, SoundEvents.GRASS_HIT, SoundSource.BLOCKS, 1.0F, 0.9F);
            if (!creative) {
                stack.setDamageValue(stack.getDamageValue() - 1);
            }
            return InteractionResult.SUCCESS;
        }
        // Unsupported blocks still report success, so the use ends here.
        return InteractionResult.SUCCESS;
    }

    private static void setBlock(ServerLevel level, BlockPos pos, Block block) {
        // Always the default state, so any properties of the old block are lost.
        level.setBlockAndUpdate(pos, block.defaultBlockState());
    }

    /** Grown counterpart of a bare block, or {@code null} if unsupported. */
    private static Block grownForm(Block block) {
        if (block == Blocks.DIRT) return Blocks.GRASS_BLOCK;
        if (block == Blocks.COARSE_DIRT) return Blocks.PODZOL;
        if (block == Blocks.ROOTED_DIRT) return Blocks.MYCELIUM;
        if (block == Blocks.NETHERRACK) return Blocks.CRIMSON_NYLIUM;
        return null;
    }

    /** Bare counterpart of a grown block, or {@code null} if it isn't one of the grown forms. */
    private static Block bareForm(Block block) {
        if (block == Blocks.GRASS_BLOCK) return Blocks.DIRT;
        if (block == Blocks.PODZOL) return Blocks.COARSE_DIRT;
        if (block == Blocks.MYCELIUM) return Blocks.ROOTED_DIRT;
        // Both nylium kinds revert to netherrack, so warped grows back as crimson unless the
        // player sneaks.
        if (block == Blocks.CRIMSON_NYLIUM || block == Blocks.WARPED_NYLIUM) return Blocks.NETHERRACK;
        return null;
    }
}
