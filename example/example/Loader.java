// Does the loader's part: makes the mod bus, loads the mod and posts the registry event.
package example;

import maske.maskestools.MaskesTools;
import maske.maskestools.ModCreativeTabs;
import maske.maskestools.ModItems;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Loader {
    public static void load() {
        // Each call builds a new bus and constructs the mod on it again.
        IEventBus modBus = BusBuilder.builder().build();
        new MaskesTools(modBus, new ModContainer());
        // Posted after the constructor has run, so handlers it attached to the bus receive the
        // event.
        modBus.post(new RegisterEvent());
    }

    public static void main(String[] args) {
        load();
        // Prints one "id: class name" line per registered item, then the tab's id and how many
        // items it lists.
        ModItems.REGISTER.getEntries().forEach(item -> System.out.println(item.getId() + ": " + item.get().getClass().getSimpleName()));
        System.out.println(ModCreativeTabs.MAIN.getId() + ": " + ModCreativeTabs.MAIN.get().getDisplayItems().size() + " items");
    }
}
