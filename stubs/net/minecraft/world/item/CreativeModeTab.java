// Minecraft 1.21.1 stand-in.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public record CreativeModeTab(Component getDisplayName, Supplier<ItemStack> icon, DisplayItemsGenerator generator) {
    public static Builder builder() { return new Builder(null, null, null); }
    public ItemStack getIconItem() { return icon.get(); }

    /**
     * Runs the generator anew on each call; Minecraft returns the items cached by the last
     * buildContents, which is empty before that.
     */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        generator.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public record ItemDisplayParameters() {}

    public interface Output { void accept(Item item); }
    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }

    public record Builder(Component title, Supplier<ItemStack> icon, DisplayItemsGenerator generator) {
        public Builder title(Component title) { return new Builder(title, icon, generator); }
        public Builder icon(Supplier<ItemStack> icon) { return new Builder(title, icon, generator); }
        public Builder displayItems(DisplayItemsGenerator generator) { return new Builder(title, icon, generator); }
        public CreativeModeTab build() { return new CreativeModeTab(title, icon, generator); }
    }
}
