// Minecraft 1.21.1 stand-in.
package net.minecraft.sounds;

public enum SoundEvents implements SoundEvent {
    BUCKET_FILL, BUCKET_FILL_LAVA, BUCKET_FILL_POWDER_SNOW, AMETHYST_BLOCK_HIT, SPLASH_POTION_THROW, BONE_MEAL_USE,
    GRASS_HIT, LAVA_EXTINGUISH, ILLUSIONER_MIRROR_MOVE
}
