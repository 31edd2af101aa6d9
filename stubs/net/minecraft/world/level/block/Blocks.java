// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;

public final class Blocks {
    /**
     * Each entry is a plain Block, unlike Minecraft, which uses subclasses for liquids and
     * cauldrons.
     */
    public static final Block AIR = of("air"), BEDROCK = of("bedrock"), DIRT = of("dirt"),
            GRASS_BLOCK = of("grass_block"), COARSE_DIRT = of("coarse_dirt"), PODZOL = of("podzol"),
            ROOTED_DIRT = of("rooted_dirt"), MYCELIUM = of("mycelium"), NETHERRACK = of("netherrack"),
            CRIMSON_NYLIUM = of("crimson_nylium"), WARPED_NYLIUM = of("warped_nylium"), WATER = of("water"),
            LAVA = of("lava"), POWDER_SNOW = of("powder_snow"), CAULDRON = of("cauldron"),
            WATER_CAULDRON = of("water_cauldron"), LAVA_CAULDRON = of("lava_cauldron"),
            POWDER_SNOW_CAULDRON = of("powder_snow_cauldron"), STONE = of("stone");

    private static Block of(String path) { return new Block(ResourceLocation.withDefaultNamespace(path)); }
}
