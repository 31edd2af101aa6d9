// Minecraft 1.21.1 stand-in.
package net.minecraft.network.chat;

public record Component(String getString, Style style) {
    public static Component literal(String text) { return new Component(text, Style.EMPTY); }
    /**
     * Keeps the key as its text; the real getString looks it up in the current language.
     */
    public static Component translatable(String key) { return new Component(key, Style.EMPTY); }
    public Component setStyle(Style style) { return new Component(getString, style); }
}
