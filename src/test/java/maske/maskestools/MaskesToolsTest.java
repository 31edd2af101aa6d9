/*
 * Runs the mod's items against an in-memory level and player: one test for registration and the
 * creative tab, then one each for the hammer, magnet, grass starter, void bucket and experience
 * flask. The static block runs the loader once, when the class loads, so every deferred item and
 * the tab resolve before any test reads them. JUnit makes a new instance for each test method, so
 * each test starts with an empty level and a fresh player at (0.5, 1, 0.5), standing on top of
 * ORIGIN. Results are read back from the level's blocks and entities and from the stack the player
 * holds.
 */
package maske.maskestools;

import static net.minecraft.core.Direction.*;
import static net.minecraft.core.component.DataComponents.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import example.Loader;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.registries.DeferredItem;
import org.junit.jupiter.api.Test;

class MaskesToolsTest {
    private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    private final ServerLevel level = new ServerLevel();
    private final Player player = new Player(level, 0.5, 1, 0.5);

    static {
        Loader.load();
    }

    /**
     * Puts a new stack in the hand and returns the hand's own stack, so damage the item applies
     * during a click shows up on the returned object.
     */
    private ItemStack hold(DeferredItem<Item> item) {
        player.setItemInHand(MAIN_HAND, new ItemStack(item.get()));
        return player.getMainHandItem();
    }

    /**
     * Every click hits ORIGIN; only the face changes.
     */
    private InteractionResult click(Direction face) {
        return player.getMainHandItem().getItem().useOn(new UseOnContext(player, MAIN_HAND, new BlockHitResult(face, ORIGIN)));
    }

    private InteractionResultHolder<ItemStack> use() { return player.getMainHandItem().getItem().use(level, player, MAIN_HAND); }

    private Block block(BlockPos pos) { return level.getBlockState(pos).getBlock(); }

    private void set(BlockPos pos, Block block) { level.setBlockAndUpdate(pos, block.defaultBlockState()); }

    @Test
    void loadRegistersTheItemsAndTheTab() throws Exception {
        // Order matters: entry i must match names[i] and the tab's i-th display item, so the items
        // must be registered and listed in this order.
        var names = List.of("hammer", "item_magnet", "grass_starter", "void_bucket", "experience_flask");
        var items = new ArrayList<>(ModItems.REGISTER.getEntries());
        var lang = new String(getClass().getResourceAsStream("/assets/maskestools/lang/en_us.json").readAllBytes());
        var tab = ModCreativeTabs.MAIN.get();
        // A translatable component's string here is its key, so the display name reads as the key
        // the lang file must define.
        assertEquals("maskestools:main itemGroup.maskestools", ModCreativeTabs.MAIN.getId() + " " + tab.getDisplayName().getString());
        assertTrue(lang.contains("\"itemGroup.maskestools\""));
        assertSame(ModItems.HAMMER.get(), tab.getIconItem().getItem());
        assertEquals(List.of(5, 5), List.of(items.size(), tab.getDisplayItems().size()));
        for (int i = 0; i < 5; i++) {
            assertEquals(MaskesTools.id(names.get(i)), items.get(i).getId());
            assertSame(items.get(i).get(), tab.getDisplayItems().get(i).getItem());
            assertTrue(lang.contains("\"item.maskestools." + names.get(i) + "\""));
        }
    }

    @Test
    void hammerBreaksThePlaneAcrossTheClickedFace() {
        var hammer = hold(ModItems.HAMMER);
        BlockPos bedrock = new BlockPos(1, 0, 1);
        var cube = new ArrayList<BlockPos>();
        // Covers a 3x3x3 cube centred on ORIGIN with x = i%3-1, y = i/3%3-1 and z = i/9-1; for
        // example, i = 5 gives (1, 0, -1).
        for (int i = 0; i < 27; i++) {
            cube.add(new BlockPos(i % 3 - 1, i / 3 % 3 - 1, i / 9 - 1));
        }
        // The loop body refills the cube with dirt and resets the bedrock and stone before each
        // click, so each face starts from the same cube.
        for (Direction face : new Direction[] {UP, NORTH, EAST}) {
            cube.forEach(pos -> set(pos, DIRT));
            set(bedrock, BEDROCK);
            set(ORIGIN, STONE); // no drop: needs a pickaxe
            assertEquals(SUCCESS, click(face));
            for (BlockPos pos : cube) {
                // The axis ordinals X, Y, Z index this array, so a cell lies in the broken plane
                // when its coordinate along the face's axis is 0: UP clears y = 0, NORTH clears z
                // = 0 and EAST clears x = 0. Bedrock at (1, 0, 1) lies in the UP plane and must
                // survive it.
                boolean inPlane = new int[] {pos.getX(), pos.getY(), pos.getZ()}[face.getAxis().ordinal()] == 0;
                assertEquals(pos.equals(bedrock) ? BEDROCK : inPlane ? AIR : DIRT, block(pos));
            }
        }
        // 23 drops = 7 for UP (9 plane cells less the bedrock and the stone) + 8 for NORTH + 8 for
        // EAST; the stone at ORIGIN gives nothing each time.
        assertEquals(23, level.getEntitiesOfClass(ItemEntity.class, new AABB(-2, -2, -2, 2, 2, 2)).size());
        click(EAST); // nothing left to break
        // The three rounds broke 8 or 9 blocks each but cost 3 damage in total, one per click that
        // broke something; the empty click cost nothing.
        assertEquals(3, hammer.getDamageValue());
        // Breaking in creative must leave the damage at 3.
        player.getAbilities().instabuild = true;
        set(ORIGIN, DIRT);
        click(UP);
        assertEquals(List.of(AIR, 3), List.of(block(ORIGIN), hammer.getDamageValue()));
        // Without build permission the hammer passes and the block stays.
        player.getAbilities().mayBuild = false;
        set(ORIGIN, DIRT);
        assertEquals(List.of(PASS, DIRT), List.of(click(UP), block(ORIGIN)));
    }

    @Test
    void magnetPullsItemsWhileHeld() {
        var magnet = new ItemStack(ModItems.ITEM_MAGNET.get());
        // All three sit at the player's mid-height (1 + 1.8 × 0.5 = 1.9) and at z 0.5, so only x
        // separates them from the player at x 0.5: 7, 0.3 and 8 blocks. Only the item 7 blocks
        // away may move.
        ItemEntity near = drop(7.5), settled = drop(0.8), far = drop(8.5);
        // The magnet is in neither hand and not selected, so nothing is pulled.
        magnet.getItem().inventoryTick(magnet, level, player, 9, false);
        assertEquals(Vec3.ZERO, near.getDeltaMovement());
        for (InteractionHand hand : InteractionHand.values()) {
            player.setItemInHand(hand, magnet);
            near.setDeltaMovement(Vec3.ZERO);
            // isSelected is true only for the main hand, so the off-hand pass succeeds only if the
            // magnet finds itself in the player's hands.
            magnet.getItem().inventoryTick(magnet, level, player, 0, hand == MAIN_HAND);
            // Because only x differs, the pull points straight along -x, toward the player.
            assertEquals(new Vec3(-0.35, 0, 0), near.getDeltaMovement());
            assertTrue(near.hurtMarked);
            assertEquals(List.of(Vec3.ZERO, Vec3.ZERO), List.of(settled.getDeltaMovement(), far.getDeltaMovement()));
            // Cleared so that on the next pass the magnet is only in that pass's hand.
            player.setItemInHand(hand, null);
        }
    }

    private ItemEntity drop(double x) {
        ItemEntity item = new ItemEntity(level, x, 1 + player.getBbHeight() * 0.5, 0.5, new ItemStack(DIRT.asItem()));
        level.addFreshEntity(item);
        return item;
    }

    @Test
    void grassStarterGrowsAndRestoresForCharges() {
        var starter = hold(ModItems.GRASS_STARTER);
        Block[][] forms = {{DIRT, GRASS_BLOCK}, {COARSE_DIRT, PODZOL}, {ROOTED_DIRT, MYCELIUM}, {NETHERRACK, CRIMSON_NYLIUM}, {NETHERRACK, WARPED_NYLIUM}};
        for (Block[] form : forms) {
            // Shift is held only for the warped pair, so netherrack becomes crimson nylium without
            // it and warped nylium with it.
            player.setShiftKeyDown(form[1] == WARPED_NYLIUM);
            set(ORIGIN, form[0]);
            assertEquals(SUCCESS, click(UP));
            // Growing costs one point of damage; the next click turns the grown block back and
            // returns that point, down to 0.
            assertEquals(List.of(form[1], 1), List.of(block(ORIGIN), starter.getDamageValue()));
            click(UP);
            assertEquals(List.of(form[0], 0), List.of(block(ORIGIN), starter.getDamageValue()));
        }
        set(ORIGIN, GRASS_BLOCK);
        click(UP); // no charge to give back
        assertEquals(GRASS_BLOCK, block(ORIGIN));
        starter.setDamageValue(10);
        set(ORIGIN, DIRT);
        click(UP); // worn out
        assertEquals(DIRT, block(ORIGIN));
        // In creative the damage stays at 5 both ways.
        player.getAbilities().instabuild = true;
        starter.setDamageValue(5);
        click(UP);
        assertEquals(List.of(GRASS_BLOCK, 5), List.of(block(ORIGIN), starter.getDamageValue()));
        click(UP);
        assertEquals(List.of(DIRT, 5), List.of(block(ORIGIN), starter.getDamageValue()));
        player.getAbilities().mayBuild = false;
        assertEquals(PASS, click(UP));
    }

    @Test
    void voidBucketDeletesFluidsAndEmptiesCauldrons() {
        var bucket = hold(ModItems.VOID_BUCKET);
        // Looking straight down from the eye at y 2.62, the ray first enters ORIGIN through its UP
        // face, so use acts on whatever is placed there.
        player.setLookAngle(new Vec3(0, -1, 0));
        // Each pair is the block placed, then the block expected after use; dirt is still hit by
        // the ray but must stay, with PASS.
        Block[][] voided = {{WATER, AIR}, {LAVA, AIR}, {POWDER_SNOW, AIR},
                {WATER_CAULDRON, CAULDRON}, {LAVA_CAULDRON, CAULDRON}, {POWDER_SNOW_CAULDRON, CAULDRON}, {DIRT, DIRT}};
        for (Block[] pair : voided) {
            set(ORIGIN, pair[0]);
            var result = use();
            assertEquals(List.of(pair[0] == DIRT ? PASS : SUCCESS, pair[1]), List.of(result.getResult(), block(ORIGIN)));
            // The same stack comes back each time; it is never swapped for a filled one.
            assertSame(bucket, result.getObject());
        }
        // After six deletions the bucket is still one item carrying no components.
        assertTrue(bucket.getCount() == 1 && bucket.isComponentsPatchEmpty());
        player.getAbilities().mayBuild = false;
        set(ORIGIN, WATER);
        assertEquals(List.of(FAIL, WATER), List.of(use().getResult(), block(ORIGIN)));
        // Looking up, the ray meets only air and misses, which must pass.
        player.setLookAngle(new Vec3(0, 1, 0));
        assertEquals(PASS, use().getResult());
    }

    @Test
    void experienceFlaskBottlesAndPoursOutXp() {
        var flask = hold(ModItems.EXPERIENCE_FLASK);
        // With no experience to take, the flask stays unmarked.
        use();
        assertTrue(flask.isComponentsPatchEmpty());
        player.experienceLevel = 3;
        player.experienceProgress = 0.5F;
        // Level 3 at half progress holds 7 + 9 + 11 = 27 points for levels 0 to 2, plus half of
        // the 13-point bar (6.5), so 33.5 in total. The flask records this as 34 and leaves the
        // player at level 0 with no progress.
        assertEquals(SUCCESS, use().getResult());
        // copyTag returns a copy, so changes to data reach the flask only through the set below.
        var data = flask.get(CUSTOM_DATA).copyTag();
        assertEquals(List.of(true, 34, 1, true, "Experience Flask", "34 XP", 0, 0F), List.of(data.getBoolean("corked"), data.getInt("xp"),
                flask.get(CUSTOM_MODEL_DATA).value(), flask.get(ENCHANTMENT_GLINT_OVERRIDE), flask.get(CUSTOM_NAME).getString(),
                flask.get(LORE).lines().get(0).getString(), player.experienceLevel, player.experienceProgress));
        // 70,000 is more than 2 × 32,767 = 65,534, so orbs of at most 32,767 each need at least
        // three to carry it.
        data.putInt("xp", 70_000);
        flask.set(CUSTOM_DATA, CustomData.of(data));
        use();
        data = flask.get(CUSTOM_DATA).copyTag();
        assertEquals(Arrays.asList(false, 0, null, null, null, null), Arrays.asList(data.getBoolean("corked"), data.getInt("xp"),
                flask.get(CUSTOM_MODEL_DATA), flask.get(ENCHANTMENT_GLINT_OVERRIDE), flask.get(CUSTOM_NAME), flask.get(LORE)));
        // The orbs appear at the player's mid-height, y 1.9, and entities are found by position,
        // so this thin box around that height catches them.
        var orbs = level.getEntitiesOfClass(ExperienceOrb.class, new AABB(0, 1.89, 0, 1, 1.91, 1));
        assertTrue(orbs.size() > 1 && orbs.stream().allMatch(orb -> orb.getValue() <= 32_767));
        assertEquals(70_000, orbs.stream().mapToInt(ExperienceOrb::getValue).sum());
    }
}
