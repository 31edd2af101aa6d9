/*
 * Deletes fluids and powder snow and empties filled cauldrons. use ray-traces from the player's
 * eyes, fluids included, and on the server checks permission at the hit position, maps the hit
 * block through voidedInto, plays effects keyed to what is removed and then sets the replacement
 * block. The held stack is returned as it is in every branch.
 */
package maske.maskestools.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * A bucket that never fills: right-click water, lava or powder snow to delete it, or a filled cauldron to
 * empty it. The item itself is left unchanged.
 */
public class VoidBucketItem extends Item {

    public VoidBucketItem() {
        super(new Properties().stacksTo(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack bucket = player.getItemInHand(hand);
        // Fluid.ANY lets the ray stop at source and flowing fluid blocks instead of passing
        // through them to the block behind.
        BlockHitResult hit = getPlayerPOVHitResult(level, player, ClipContext.Fluid.ANY);
        if (hit.getType() != HitResult.Type.BLOCK) {
            return InteractionResultHolder.pass(bucket);
        }
        if (level instanceof ServerLevel serverLevel) {
            BlockPos pos = hit.getBlockPos();
            // A blocked interaction fails, while a permitted but unsupported block below only
            // passes.
            if (!serverLevel.mayInteract(player, pos) || !player.mayUseItemAt(pos, hit.getDirection(), bucket)) {
                return InteractionResultHolder.fail(bucket);
            }
            BlockState hitState = serverLevel.getBlockState(pos);
            Block replacement = voidedInto(hitState.getBlock());
            if (replacement == null) {
                return InteractionResultHolder.pass(bucket);
            }
            // hitState was read before the replacement, so the effects see the removed block.
            playEffects(serverLevel, pos, hitState);
            serverLevel.setBlockAndUpdate(pos, replacement.defaultBlockState());
        }
        // On the client this is reached whenever a block is hit, without the server-side checks.
        return InteractionResultHolder.success(bucket);
    }

    /** The block that remains once the given block is voided, or {@code null} if it can't be voided. */
    private static Block voidedInto(Block block) {
        // Fluids and powder snow vanish to air; a filled cauldron of any of the three kinds
        // reverts to an empty one.
        if (block == Blocks.WATER || block == Blocks.LAVA || block == Blocks.POWDER_SNOW) {
            return Blocks.AIR;
        }
        if (block == Blocks.WATER_CAULDRON || block == Blocks.LAVA_CAULDRON || block == Blocks.POWDER_SNOW_CAULDRON) {
            return Blocks.CAULDRON;
        }
        return null;
    }

    private static void playEffects(ServerLevel level, BlockPos pos, BlockState removed) {
        // A high-pitched fizz.
        level.playSound(null, pos, SoundEvents.LAVA_EXTINGUISH, SoundSource.BLOCKS, 1.0F, 2.0F);
        // A shimmer for the disintegration.
        level.playSound(null, pos, SoundEvents.ILLUSIONER_MIRROR_MOVE, SoundSource.PLAYERS, 0.4F, 1.4F);
        level.sendParticles(ParticleTypes.SMOKE, pos.getX() + 0.5, pos.getY() + 0.4, pos.getZ() + 0.5,
                20, 0.3, 0.3, 0.3, 0.01);

        // Bucket-fill style confirmation, keyed off what was removed.
        SoundEvent fillSound = SoundEvents.BUCKET_FILL;
        // Water and water cauldrons keep the default fill sound; lava and powder snow, in block or
        // cauldron form, get their own bucket sounds.
        if (removed.is(Blocks.LAVA) || removed.is(Blocks.LAVA_CAULDRON)) {
            fillSound = SoundEvents.BUCKET_FILL_LAVA;
        } else if (removed.is(Blocks.POWDER_SNOW) || removed.is(Blocks.POWDER_SNOW_CAULDRON)) {
            fillSound = SoundEvents.BUCKET_FILL_POWDER_SNOW;
        }
        level.playSound(null, pos, fillSound, SoundSource.BLOCKS, 1.0F, 1.0F);
    }
}
