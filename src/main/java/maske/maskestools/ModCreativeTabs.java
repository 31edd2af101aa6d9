/*
 * Declares the mod's one creative tab through a deferred register that MaskesTools attaches to the
 * mod event bus. The title, icon and contents are built lazily, so the ModItems holders they read
 * are resolved only once registries are live.
 */
package maske.maskestools;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {

    private ModCreativeTabs() {}

    public static final DeferredRegister<CreativeModeTab> REGISTER =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MaskesTools.MOD_ID);

    /**
     * Registered as maskestools:main; the icon and item list are suppliers, which lets them call
     * get() on item holders that are not yet registered when this field initialises.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN =
            REGISTER.register("main", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.maskestools"))
                    .icon(() -> new ItemStack(ModItems.HAMMER.get()))
                    .displayItems((parameters, output) -> {
                        output.accept(ModItems.HAMMER.get());
                        output.accept(ModItems.ITEM_MAGNET.get());
                        output.accept(ModItems.GRASS_STARTER.get());
                        output.accept(ModItems.VOID_BUCKET.get());
                        output.accept(ModItems.EXPERIENCE_FLASK.get());
                    })
                    .build());
}
