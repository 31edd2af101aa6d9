// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.block.state;

import java.io.InputStreamReader;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block getBlock) {
    public boolean is(Block block) { return getBlock == block; }
    public boolean isAir() { return getBlock == Blocks.AIR; }
    public boolean requiresCorrectToolForDrops() { return getBlock == Blocks.STONE; } // the one such block here

    /**
     * Reads the tag JSON directly and matches literal ids only; Minecraft also resolves nested
     * #tag entries.
     */
    public boolean is(TagKey<Block> tag) {
        var stream = BlockState.class.getResourceAsStream("/data/" + tag.location().namespace() + "/tags/"
                + tag.registry().location().path() + "/" + tag.location().path() + ".json");
        if (stream == null) {
            return false;
        }
        JsonArray values = JsonParser.parseReader(new InputStreamReader(stream)).getAsJsonObject().getAsJsonArray("values");
        return values.contains(new JsonPrimitive(getBlock.getId().toString()));
    }
}
