/*
 * Checks how MBIConfig.load turns materials.json into the static GENERATED_ITEMS list. The load
 * helper writes the text into a game folder and then loads it, and the generator tests reuse it.
 * The tests cover keeping the user's file as written, the ways a form selects its materials, and
 * colour parsing.
 */
package com.Calrezo.Mek_BaseItem.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.neoforged.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class MBIConfigTest {

    @TempDir
    Path gameDir;

    /** Writes materials.json into the game folder and loads it as the mod's start does. */
    public static void load(Path gameDir, String json) throws IOException {
        Path file = gameDir.resolve("config/mekbaseitem/materials.json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, json);
        // Writing before loading means load reads this text rather than making a file of its own.
        FMLPaths.setGameDir(gameDir);
        MBIConfig.load();
    }

    private static List<String> ids() {
        return MBIConfig.GENERATED_ITEMS.stream().map(GeneratedItemDef::id).toList();
    }

    @Test
    void readsAnEditedFileAndKeepsIt() throws IOException {
        String json = """
                {"materials": {
                  "copper": {"name": "Copper", "ja_name": "銅", "color": "#C87533"},
                  "iron": {"name": "Iron", "ja_name": "鉄", "color": "#D8D8D8"}},
                 "forms": {
                  "shard": {"name": "Shard", "texture": "mekanism:item/shard", "materials": "all"},
                  "clump": {"name": "Clump", "texture": "mekanism:item/clump",
                            "overlay_texture": "x:y", "materials": ["iron"]}}}""";
        load(gameDir, json);

        // The file reads back unchanged, so load does not rewrite a file that already exists.
        assertEquals(json, Files.readString(gameDir.resolve("config/mekbaseitem/materials.json")));
        // Forms outer, materials inner: shard takes all, so copper then iron; clump lists only
        // iron.
        assertEquals(List.of("copper_shard", "iron_shard", "iron_clump"), ids());
        // The colour #D8D8D8 gains a full alpha byte, giving 0xFFD8D8D8.
        assertEquals(new GeneratedItemDef("iron_clump", "iron", "clump", "Iron", "鉄",
                "mekanism:item/clump", "x:y", 0xFFD8D8D8), MBIConfig.GENERATED_ITEMS.get(2));
    }

    @Test
    void resolvesEachFormOfMaterials() throws IOException {
        load(gameDir, """
                {"materials": {"copper": {}, "tin": {}},
                 "forms": {"one": {"materials": "tin"}, "list": {"materials": ["gold", "copper"]},
                  "object": {"materials": {"copper": true}}, "none": {}}}""");
        // A string names one material, and in a list gold is skipped since no such material
        // exists; an object and a missing key give nothing.
        assertEquals(List.of("tin_one", "copper_list"), ids());
    }

    @Test
    void readsColourWithoutHashAndFailsOnOneThatIsNotHex() throws IOException {
        load(gameDir, """
                {"materials": {"tin": {"color": "D7E1E8"}}, "forms": {"dust": {"materials": "all"}}}""");
        assertEquals(0xFFD7E1E8, MBIConfig.GENERATED_ITEMS.get(0).color());

        // zz is not hex, and the failure surfaces as a RuntimeException with a fixed message.
        RuntimeException e = assertThrows(RuntimeException.class, () -> load(gameDir, """
                {"materials": {"tin": {"color": "#zz0000"}}, "forms": {"dust": {"materials": "all"}}}"""));
        assertEquals("Failed to load mekbaseitem config", e.getMessage());
    }
}
