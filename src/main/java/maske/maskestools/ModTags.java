package maske.maskestools;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * Membership comes only from data packs; with none defined, the tag is empty and matches no block.
 */
public final class ModTags {

    private ModTags() {}

    /** Blocks tagged as unbreakable by this mod's tools. */
    public static final TagKey<Block> UNBREAKABLE =
            TagKey.create(Registries.BLOCK, MaskesTools.id("unbreakable"));
}
