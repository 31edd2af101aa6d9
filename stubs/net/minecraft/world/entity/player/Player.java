// Minecraft 1.21.1 stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Player extends Entity {
    private final ItemStack[] hands = new ItemStack[2];
    private final Abilities abilities = new Abilities();
    private Vec3 lookAngle = new Vec3(0, 0, 1);
    private boolean shiftKeyDown;
    public int experienceLevel;
    public float experienceProgress;

    public Player(Level level, double x, double y, double z) { super(level, x, y, z); }

    public float getBbHeight() { return 1.8F; }
    public AABB getBoundingBox() { return new AABB(getX() - 0.3, getY(), getZ() - 0.3, getX() + 0.3, getY() + 1.8, getZ() + 0.3); }
    public Vec3 getLookAngle() { return lookAngle; }
    /**
     * Stored as given, after normalizing; Minecraft derives the look vector from pitch and yaw and
     * has no such setter.
     */
    public void setLookAngle(Vec3 lookAngle) { this.lookAngle = lookAngle.normalize(); }
    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public Abilities getAbilities() { return abilities; }
    /**
     * Reads only mayBuild; when that is false, Minecraft still allows a stack whose adventure-mode
     * rules permit placing on that block.
     */
    public boolean mayUseItemAt(BlockPos pos, Direction face, ItemStack stack) { return abilities.mayBuild; }

    public int getXpNeededForNextLevel() { return needed(experienceLevel); }

    private static int needed(int level) {
        return level >= 30 ? 112 + (level - 30) * 9 : level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2;
    }

    public void giveExperiencePoints(int points) {
        float onBar = experienceProgress * needed(experienceLevel) + points;
        while (onBar < 0 && experienceLevel > 0) onBar += needed(--experienceLevel);
        while (onBar >= needed(experienceLevel)) onBar -= needed(experienceLevel++);
        experienceProgress = Math.max(0, onBar) / needed(experienceLevel);
    }

    public static class Abilities {
        public boolean mayBuild = true;
        public boolean instabuild;
    }
}
