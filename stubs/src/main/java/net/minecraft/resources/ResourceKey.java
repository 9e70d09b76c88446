// Stand-in for the game's class (Minecraft 1.21.1 with NeoForge), written from the mod's calls; see README.
package net.minecraft.resources;

/** Names a registry, such as minecraft:item. */
public record ResourceKey<T>(String location) {
}
