// Minecraft 1.21.1 stand-in.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Item {
    final int maxDamage;

    public Item(Properties properties) { this.maxDamage = properties.maxDamage; }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean isSelected) {}

    /**
     * Steps 0.01 along the look vector for 5 blocks, ignores the fluid mode, and stops at any
     * non-air cell, taking the face from the last step; Minecraft clips against block shapes along
     * the player's view.
     */
    protected static BlockHitResult getPlayerPOVHitResult(Level level, Player player, ClipContext.Fluid fluid) {
        Vec3 eye = player.position().add(0, 1.62, 0);
        BlockPos last = BlockPos.containing(eye);
        for (double distance = 0; distance <= 5; distance += 0.01) {
            BlockPos pos = BlockPos.containing(eye.add(player.getLookAngle().scale(distance)));
            if (!pos.equals(last) && !level.getBlockState(pos).isAir()) {
                int dx = last.getX() - pos.getX(), dy = last.getY() - pos.getY(), dz = last.getZ() - pos.getZ();
                Direction face = dx != 0 ? (dx > 0 ? Direction.EAST : Direction.WEST)
                        : dy != 0 ? (dy > 0 ? Direction.UP : Direction.DOWN) : (dz > 0 ? Direction.SOUTH : Direction.NORTH);
                return new BlockHitResult(face, pos);
            }
            last = pos;
        }
        return new BlockHitResult(null, null); // a miss
    }

    public static class Properties {
        private int maxDamage;

        /**
         * Ignored here; Minecraft sets the stack limit.
         */
        public Properties stacksTo(int maxStackSize) { return this; }
        public Properties durability(int maxDamage) { this.maxDamage = maxDamage; return this; }
    }
}
