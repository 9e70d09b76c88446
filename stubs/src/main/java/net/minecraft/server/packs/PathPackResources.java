// Stand-in for the game's class (Minecraft 1.21.1 with NeoForge), written from the mod's calls; see README.
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.packs.repository.Pack;

/** A pack read from a folder. */
public class PathPackResources {
    public record PathResourcesSupplier(Path root) implements Pack.ResourcesSupplier {
        @Override
        public InputStream open(String file) throws IOException {
            return Files.newInputStream(root.resolve(file));
        }
    }
}
