// Stand-in for the game's class (Minecraft 1.21.1 with NeoForge), written from the mod's calls; see README.
package net.neoforged.fml.loading;

import java.nio.file.Path;
import java.util.Objects;

/** Folders under the game folder, which whoever starts the game sets. */
public enum FMLPaths {
    GAMEDIR(""),
    CONFIGDIR("config");

    private static Path gameDir;
    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    public static void setGameDir(Path dir) {
        gameDir = dir.toAbsolutePath();
    }

    public Path get() {
        return Objects.requireNonNull(gameDir, "game folder not set").resolve(relative);
    }
}
