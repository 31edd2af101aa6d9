/*
 * Holds the deferred item register and one holder per tool; MaskesTools attaches REGISTER to the
 * mod bus, and only after that registration runs can the holders be resolved, which the creative
 * tab relies on.
 */
package maske.maskestools;

import maske.maskestools.item.ExperienceFlaskItem;
import maske.maskestools.item.GrassStarterItem;
import maske.maskestools.item.HammerItem;
import maske.maskestools.item.MagnetItem;
import maske.maskestools.item.VoidBucketItem;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {

    private ModItems() {}

    /**
     * Every name passed to register below becomes an id in the maskestools namespace, for example
     * hammer becomes maskestools:hammer.
     */
    public static final DeferredRegister.Items REGISTER =
            DeferredRegister.createItems(MaskesTools.MOD_ID);

    public static final DeferredItem<Item> HAMMER =
            REGISTER.register("hammer", HammerItem::new);

    public static final DeferredItem<Item> ITEM_MAGNET =
            REGISTER.register("item_magnet", MagnetItem::new);

    public static final DeferredItem<Item> GRASS_STARTER =
            REGISTER.register("grass_starter", GrassStarterItem::new);

    public static final DeferredItem<Item> VOID_BUCKET =
            REGISTER.register("void_bucket", VoidBucketItem::new);

    public static final DeferredItem<Item> EXPERIENCE_FLASK =
            REGISTER.register("experience_flask", ExperienceFlaskItem::new);
}
