// Stand-in for the game's class (Minecraft 1.21.1 with NeoForge), written from the mod's calls; see README.
package net.minecraft.server.packs.repository;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonParser;

import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;

/** A pack that the game can load, with the pack_format read from its pack.mcmeta. */
public record Pack(PackLocationInfo location, ResourcesSupplier resources, PackType type,
                   PackSelectionConfig selection, int packFormat) {

    public interface ResourcesSupplier {
        InputStream open(String file) throws IOException;
    }

    public enum Position {
        TOP
    }

    /** Gives null when pack.mcmeta is missing or holds no pack.pack_format. */
    public static Pack readMetaAndCreate(PackLocationInfo location, ResourcesSupplier resources,
                                         PackType type, PackSelectionConfig selection) {
        try (Reader reader = new InputStreamReader(resources.open("pack.mcmeta"), StandardCharsets.UTF_8)) {
            int format = JsonParser.parseReader(reader).getAsJsonObject()
                    .getAsJsonObject("pack").get("pack_format").getAsInt();
            return new Pack(location, resources, type, selection, format);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
