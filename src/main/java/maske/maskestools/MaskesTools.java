package maske.maskestools;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

/**
 * Mod entry point. Hooks the item and creative tab registers onto the mod event bus.
 */
@Mod(MaskesTools.MOD_ID)
public final class MaskesTools {

    public static final String MOD_ID = "maskestools";

    /**
     * NeoForge passes the mod bus here; both registers must attach now, before registration fires,
     * or none of their entries exist.
     */
    public MaskesTools(IEventBus modBus, ModContainer container) {
        ModItems.REGISTER.register(modBus);
        ModCreativeTabs.REGISTER.register(modBus);
    }

    /** Convenience for resource locations within this namespace. */
    public static ResourceLocation id(String path) {
        // Throws if the path has characters that are invalid in a resource location, such as
        // uppercase letters.
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
