/*
 * Mines a flat three-by-three patch on right-click. useOn turns away players who may not build,
 * lets the client report success, and on the server hands each of the nine positions from
 * squareAround to BlockBreaking.breakAsTool, charging the hammer at most one durability per use.
 */
package maske.maskestools.item;

import java.util.ArrayList;
import java.util.List;

import maske.maskestools.BlockBreaking;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/** Breaks a 3x3 area around the clicked block, costing one durability per use. */
public class HammerItem extends Item {

    /** Number of uses before the hammer breaks. */
    private static final int DURABILITY = 20 * 60;

    public HammerItem() {
        super(new Properties().stacksTo(1).durability(DURABILITY));
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        if (player == null || !player.getAbilities().mayBuild) {
            return InteractionResult.PASS;
        }
        Level level = context.getLevel();
        if (!(level instanceof ServerLevel serverLevel)) {
            return InteractionResult.sidedSuccess(true);
        }

        ItemStack hammer = context.getItemInHand();
        boolean brokeAny = false;
        // The non-short-circuit |= gives every position its breaking attempt even after an earlier
        // one has succeeded.
        for (BlockPos pos : squareAround(context.getClickedPos(), context.getClickedFace())) {
            brokeAny |= BlockBreaking.breakAsTool(serverLevel, pos, player, hammer);
        }
        // Damage is taken only if at least one block broke and the player is not in creative; the
        // slot tells hurtAndBreak which hand to empty if the hammer breaks.
        if (brokeAny && !player.getAbilities().instabuild) {
            hammer.hurtAndBreak(1, player,
                    context.getHand() == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
        }
        return InteractionResult.SUCCESS;
    }

    /** The 3x3 plane through {@code center} perpendicular to the clicked face's axis. */
    private static List<BlockPos> squareAround(BlockPos center, Direction face) {
        List<BlockPos> positions = new ArrayList<>(9);
        for (int a = -1; a <= 1; a++) {
            for (int b = -1; b <= 1; b++) {
                // The square lies in the two axes other than the clicked face's: clicking the top
                // of (10, 64, 10) covers x and z from 9 to 11 at y 64.
                BlockPos pos = switch (face.getAxis()) {
                    case X -> center.offset(0, a, b);
                    case Y -> center.offset(a, 0, b);
                    case Z -> center.offset(a, b, 0);
                };
                positions.add(pos);
            }
        }
        return positions;
    }
}
