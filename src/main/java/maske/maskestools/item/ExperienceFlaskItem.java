/*
 * Moves a player's experience into one flask and back. On the server, use reads the flask's custom
 * data and, by the corked flag, either bottle drains the player's points into the stack or pourOut
 * empties it as experience orbs. The amount and the flag live in the custom data component; the
 * model data, glint, name and lore components are set or cleared alongside them as visible state.
 * The client only reports success, so every change happens on the server.
 */
package maske.maskestools.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.level.Level;

/**
 * Experience flask. Right-click to bottle the player's XP into the flask (corked, glowing, displays the
 * stored XP); right-click again to uncork and pour it back out. Stored XP is kept in the custom data component.
 */
public class ExperienceFlaskItem extends Item {

    /**
     * Keys inside the custom data tag; a missing corked key reads as false, so a fresh flask
     * starts in the bottling state.
     */
    private static final String TAG_CORKED = "corked";
    private static final String TAG_XP = "xp";

    /** Largest value put into a single experience orb. */
    private static final int MAX_ORB_VALUE = 32_767;

    public ExperienceFlaskItem() {
        super(new Properties().stacksTo(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack flask = player.getItemInHand(hand);
        if (level instanceof ServerLevel serverLevel) {
            // The tag is a copy, so every change must be written back with flask.set to take
            // effect.
            CompoundTag data = customData(flask);
            if (data.getBoolean(TAG_CORKED)) {
                pourOut(serverLevel, player, flask, data);
            } else {
                bottle(serverLevel, player, flask, data);
            }
        }
        return InteractionResultHolder.success(flask);
    }

    private void bottle(ServerLevel level, Player player, ItemStack flask, CompoundTag data) {
        int xp = spendableExperience(player);
        // A player with no points leaves the flask untouched, so it never becomes a corked flask
        // holding zero.
        if (xp <= 0) {
            return;
        }
        data.putBoolean(TAG_CORKED, true);
        data.putInt(TAG_XP, xp);
        flask.set(DataComponents.CUSTOM_DATA, CustomData.of(data));
        flask.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(1)); // corked texture
        flask.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);         // glowing
        flask.set(DataComponents.CUSTOM_NAME, styled("Experience Flask", ChatFormatting.YELLOW));
        setLore(flask, xp + " XP");

        // Negative points take back exactly the amount just bottled.
        player.giveExperiencePoints(-xp);

        level.playSound(null, player.blockPosition(), SoundEvents.BUCKET_FILL, SoundSource.PLAYERS, 1.0F, 1.5F);
        level.playSound(null, player.blockPosition(), SoundEvents.AMETHYST_BLOCK_HIT, SoundSource.PLAYERS, 1.0F, 0.5F);
    }

    private void pourOut(ServerLevel level, Player player, ItemStack flask, CompoundTag data) {
        // Read before the key is removed below; a missing key yields 0, in which case no orbs
        // spawn.
        int xp = data.getInt(TAG_XP);
        data.putBoolean(TAG_CORKED, false);
        data.remove(TAG_XP);
        flask.set(DataComponents.CUSTOM_DATA, CustomData.of(data));
        flask.remove(DataComponents.CUSTOM_MODEL_DATA);
        flask.remove(DataComponents.ENCHANTMENT_GLINT_OVERRIDE);
        flask.remove(DataComponents.CUSTOM_NAME);
        setLore(flask, null);

        level.playSound(null, player.blockPosition(), SoundEvents.SPLASH_POTION_THROW, SoundSource.PLAYERS, 1.0F, 0.8F);

        RandomSource random = level.getRandom();
        double x = player.getX();
        double y = player.getY() + player.getBbHeight() * 0.5;
        double z = player.getZ();
        // Splits the total into orbs of at most MAX_ORB_VALUE: 40000 points become one orb of
        // 32767 and one of 7233, each launched upward with a small random sideways spread from the
        // player's mid-height.
        while (xp > 0) {
            int value = Math.min(xp, MAX_ORB_VALUE);
            xp -= value;
            ExperienceOrb orb = new ExperienceOrb(level, x, y, z, value);
            orb.setDeltaMovement((random.nextDouble() - 0.5) * 0.5, random.nextDouble() * 0.4 + 0.2, (random.nextDouble() - 0.5) * 0.5);
            level.addFreshEntity(orb);
        }
    }

    /** Total XP points the player holds: their full levels plus the progress on the XP bar. */
    private static int spendableExperience(Player player) {
        // Example: level 2 with the bar half full gives round(0.5 * 11) = 6 for the bar, plus 7
        // and 9 for levels 0 and 1, so 22 points.
        int xp = Math.round(player.experienceProgress * player.getXpNeededForNextLevel());
        for (int level = 0; level < player.experienceLevel; level++) {
            xp += xpToNextLevel(level);
        }
        return Math.max(0, xp);
    }

    /** XP required to advance from the given level (vanilla formula). */
    private static int xpToNextLevel(int level) {
        // Three bands: level 5 needs 7 + 10 = 17, level 20 needs 37 + 25 = 62, level 31 needs 112
        // + 9 = 121.
        if (level >= 30) {
            return 112 + (level - 30) * 9;
        }
        if (level >= 15) {
            return 37 + (level - 15) * 5;
        }
        return 7 + level * 2;
    }

    private static CompoundTag customData(ItemStack stack) {
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    }

    private static Component styled(String text, ChatFormatting color) {
        // Italic is turned off because custom names and lore otherwise render in italics.
        return Component.literal(text).setStyle(Style.EMPTY.withColor(color).withItalic(false));
    }

    /**
     * Null clears the lore; any text replaces it with a single blue line.
     */
    private static void setLore(ItemStack stack, String text) {
        if (text == null) {
            stack.remove(DataComponents.LORE);
        } else {
            stack.set(DataComponents.LORE, new ItemLore(List.of(styled(text, ChatFormatting.BLUE))));
        }
    }
}
