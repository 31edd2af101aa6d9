package maske.maskestools.item;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Item Magnet. While held it pulls nearby dropped items toward the player at a flat speed, with red and blue
 * particle trails on a throttle.
 *
 * <p>Items are steered by setting their velocity directly. The velocity is
 * {@linkplain ItemEntity#hurtMarked marked dirty} so it gets synced to the client.
 */
public class MagnetItem extends Item {

    /** How far around the player it pulls items from. */
    private static final double RANGE = 7.0;

    /** Steady pull speed in blocks per tick (not scaled by distance, for straight flight). */
    private static final double PULL_SPEED = 0.35;

    /** Squared distance within which an item counts as arrived and is no longer pulled. 0.5^2. */
    private static final double SETTLE_DISTANCE_SQR = 0.25;

    /** Particle trail emitted on this interval, in ticks. */
    private static final int TRAIL_INTERVAL_TICKS = 4;

    private static final DustParticleOptions RED = new DustParticleOptions(new Vector3f(0.8F, 0.0F, 0.0F), 0.6F);
    private static final DustParticleOptions BLUE = new DustParticleOptions(new Vector3f(0.0F, 0.0F, 0.8F), 0.6F);

    public MagnetItem() {
        super(new Properties().stacksTo(1));
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean isSelected) {
        if (!(level instanceof ServerLevel serverLevel) || !(entity instanceof Player player)) {
            return;
        }
        // Identity check: this runs for every inventory slot, but only the exact stack held in a
        // hand pulls.
        if (player.getMainHandItem() != stack && player.getOffhandItem() != stack) {
            return;
        }

        // Aim at the middle of the player's body.
        Vec3 pullTarget = player.position().add(0.0, player.getBbHeight() * 0.5, 0.0);
        // One check per tick, so all items leave a trail together every 4th game tick.
        boolean emitTrail = level.getGameTime() % TRAIL_INTERVAL_TICKS == 0L;

        // The search area is the player's box grown by RANGE on every side, a box rather than a
        // sphere, so corner items are reached too.
        for (ItemEntity item : serverLevel.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(RANGE))) {
            Vec3 toTarget = pullTarget.subtract(item.position());
            // Within 0.5 blocks of the body centre the item is no longer pushed. Otherwise a
            // 0.35-block step would overshoot and swing it back and forth.
            if (toTarget.lengthSqr() < SETTLE_DISTANCE_SQR) {
                continue; // close enough, let it settle and be picked up
            }
            // A fixed speed, not scaled by distance: an item 7 blocks away arrives in about 20
            // ticks.
            item.setDeltaMovement(toTarget.normalize().scale(PULL_SPEED));
            item.hurtMarked = true; // force the velocity to be synced to the client

            if (emitTrail) {
                // A red and a blue mote at the item.
                serverLevel.sendParticles(RED, item.getX(), item.getY() + 0.3, item.getZ(), 1, 0.12, 0.12, 0.12, 0.0);
                serverLevel.sendParticles(BLUE, item.getX(), item.getY() + 0.3, item.getZ(), 1, 0.12, 0.12, 0.12, 0.0);
            }
        }
    }
}
