// Stand-in for the game's class (Minecraft 1.21.1 with NeoForge), written from the mod's calls; see README.
package net.minecraft.world.item;

/** The game's own items that the mod names. */
public final class Items {
    public static final Item BARRIER = new Item();

    private Items() {
    }
}
