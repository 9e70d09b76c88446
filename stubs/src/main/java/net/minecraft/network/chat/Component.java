// Stand-in for the game's class (Minecraft 1.21.1 with NeoForge), written from the mod's calls; see README.
package net.minecraft.network.chat;

/** A text shown to the player: literal text, or a key that the lang files translate. */
public record Component(String text, boolean translatable) {
    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }
}
