// Minecraft 1.21.1 stand-in.
package net.minecraft.world.item.component;

public record CustomModelData(int value) {}
