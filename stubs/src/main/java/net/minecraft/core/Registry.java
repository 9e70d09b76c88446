// Stand-in for the game's class (Minecraft 1.21.1 with NeoForge), written from the mod's calls; see README.
package net.minecraft.core;

/** A registry of values of one kind; here only its key is used. */
public interface Registry<T> {
}
