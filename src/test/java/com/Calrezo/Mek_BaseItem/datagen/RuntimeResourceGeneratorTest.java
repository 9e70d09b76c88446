/*
 * Runs the generator after a config load and reads back the client pack it writes under
 * generated/mekbaseitem in the game folder. One test checks the default config's pack:
 * pack.mcmeta, an item model, both lang files and the tinted layer image. Another feeds in a form
 * the generator has no texture for. The last generates twice and checks that the files of a
 * dropped item are removed. GENERATED_ITEMS has to be loaded before generate runs, since the
 * generator writes from that list.
 */
package com.Calrezo.Mek_BaseItem.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Calrezo.Mek_BaseItem.config.MBIConfig;
import com.Calrezo.Mek_BaseItem.config.MBIConfigTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.neoforged.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RuntimeResourceGeneratorTest {

    @TempDir
    Path gameDir;

    private Path assets() {
        return gameDir.resolve("generated/mekbaseitem/assets/mekbaseitem");
    }

    private JsonObject json(String file) throws IOException {
        return JsonParser.parseString(Files.readString(assets().resolve(file))).getAsJsonObject();
    }

    @Test
    void writesThePackForTheDefaultConfig() throws IOException {
        FMLPaths.setGameDir(gameDir);
        // The folder is empty, so load falls back to the default materials, copper and tin among
        // them.
        MBIConfig.load();
        RuntimeResourceGenerator.generate();

        // pack.mcmeta sits at the pack root, two levels above assets/mekbaseitem.
        assertEquals(34, json("../../pack.mcmeta").getAsJsonObject("pack").get("pack_format").getAsInt());

        JsonObject layers = json("models/item/copper_shard.json").getAsJsonObject("textures");
        assertEquals("mekanism:item/shard", layers.get("layer0").getAsString());
        // layer0 is the form's shared texture and layer1 the item's own tinted overlay.
        assertEquals("mekbaseitem:item/generated/copper_shard_layer", layers.get("layer1").getAsString());

        JsonObject en = json("lang/en_us.json");
        JsonObject ja = json("lang/ja_jp.json");
        assertEquals("Copper Shard", en.get("item.mekbaseitem.copper_shard").getAsString());
        assertEquals("銅の欠片", ja.get("item.mekbaseitem.copper_shard").getAsString());
        assertEquals("Dirty Tin Dust", en.get("item.mekbaseitem.tin_dirty_dust").getAsString());
        // Japanese puts the material first and joins with の, while English puts Dirty ahead of the
        // material.
        assertEquals("汚れた錫の粉", ja.get("item.mekbaseitem.tin_dirty_dust").getAsString());

        // Copper is #C87533: each channel of the template is multiplied by it, alpha kept.
        BufferedImage template = ImageIO.read(
                getClass().getResource("/assets/mekbaseitem/textures/item/layer/shard_layer.png"));
        BufferedImage tinted = ImageIO.read(
                assets().resolve("textures/item/generated/copper_shard_layer.png").toFile());
        for (int y = 0; y < template.getHeight(); y++) {
            for (int x = 0; x < template.getWidth(); x++) {
                int source = template.getRGB(x, y);
                // This is integer maths per channel: a red of 255 becomes 255*200/255 = 200, and a
                // green of 128 gives 128*117/255 = 58 after truncation.
                int expected = (source & 0xFF000000) | ((source >> 16 & 0xFF) * 0xC8 / 255) << 16
                        | ((source >> 8 & 0xFF) * 0x75 / 255) << 8 | (source & 0xFF) * 0x33 / 255;
                assertEquals(expected, tinted.getRGB(x, y));
            }
        }
    }

    @Test
    void givesAnUnknownFormTheBarrierAndItsRawId() throws IOException {
        MBIConfigTest.load(gameDir, """
                {"materials": {"copper": {}}, "forms": {"ingot": {"materials": "all"}}}""");
        RuntimeResourceGenerator.generate();

        assertEquals("minecraft:item/barrier",
                json("models/item/copper_ingot.json").getAsJsonObject("textures").get("layer0").getAsString());
        // Copper gets its names even though the file gives none, but the form keeps its raw id in
        // both languages.
        assertEquals("Copper ingot", json("lang/en_us.json").get("item.mekbaseitem.copper_ingot").getAsString());
        assertEquals("銅のingot", json("lang/ja_jp.json").get("item.mekbaseitem.copper_ingot").getAsString());
        // No layer image is written for it.
        assertFalse(Files.exists(assets().resolve("textures/item/generated/copper_ingot_layer.png")));
    }

    @Test
    void removesTheFilesOfAnItemNoLongerInTheConfig() throws IOException {
        MBIConfigTest.load(gameDir, """
                {"materials": {"copper": {}, "tin": {}}, "forms": {"dust": {"materials": "all"}}}""");
        RuntimeResourceGenerator.generate();
        assertTrue(Files.exists(assets().resolve("models/item/tin_dust.json")));

        MBIConfigTest.load(gameDir, """
                {"materials": {"copper": {}}, "forms": {"dust": {"materials": "all"}}}""");
        RuntimeResourceGenerator.generate();
        assertTrue(Files.exists(assets().resolve("models/item/copper_dust.json")));
        // Generating again deletes the dropped item's model, layer image and lang key, and keeps
        // the rest.
        assertFalse(Files.exists(assets().resolve("models/item/tin_dust.json")));
        assertFalse(Files.exists(assets().resolve("textures/item/generated/tin_dust_layer.png")));
        assertFalse(json("lang/en_us.json").has("item.mekbaseitem.tin_dust"));
    }
}
