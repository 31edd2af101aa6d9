// Minecraft 1.21.1 stand-in.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.block.state.BlockState;

public class ItemStack {
    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private int count = 1;
    private int damage;

    public ItemStack(Item item) { this.item = item; }

    public Item getItem() { return item; }
    public int getCount() { return count; }
    public int getDamageValue() { return damage; }
    public void setDamageValue(int damage) { this.damage = damage; }
    public int getMaxDamage() { return item.maxDamage; }
    public boolean isCorrectToolForDrops(BlockState state) { return false; } // no item here is a tool of any tier

    /**
     * Adds damage even for creative players and undamageable items; Minecraft skips both, applies
     * Unbreaking, and shrinks the stack by one on breaking.
     */
    public void hurtAndBreak(int amount, Entity entity, EquipmentSlot slot) {
        damage += amount;
        if (damage >= getMaxDamage()) {
            count = 0;
        }
    }

    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    public <T> T getOrDefault(DataComponentType<T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
    public void remove(DataComponentType<?> type) { components.remove(type); }
    public boolean isComponentsPatchEmpty() { return components.isEmpty(); }
}
