/*
 * Rebuilds a client resource pack under the game directory's generated/mekbaseitem folder from
 * MBIConfig.GENERATED_ITEMS: pack.mcmeta, one tinted overlay PNG per item, English and Japanese
 * lang files, and one item model per item. Each model layers a base form texture under the item's
 * tinted overlay, and each overlay is a per-form mask from the mod's classpath multiplied by the
 * material color. generate wipes the tree first and needs MBIConfig.load to have run.
 */
package com.Calrezo.Mek_BaseItem.datagen;

import com.Calrezo.Mek_BaseItem.config.GeneratedItemDef;
import com.Calrezo.Mek_BaseItem.config.MBIConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.neoforged.fml.loading.FMLPaths;

public class RuntimeResourceGenerator {

    private static final Gson GSON =
            new GsonBuilder().setPrettyPrinting().create();

    public static void generate() {

        // Same root that RuntimePackProvider registers as a pack.
        Path root = FMLPaths.GAMEDIR.get()
                .resolve("generated")
                .resolve("mekbaseitem");

        Path assets = root.resolve("assets").resolve("mekbaseitem");
        Path models = assets.resolve("models").resolve("item");
        Path lang = assets.resolve("lang");

        try {

            // Wiping first removes models, textures and lang keys for items dropped from the
            // config.
            deleteDirectory(root);

            // Creating models also creates root and assets, which pack.mcmeta needs before it can
            // be written.
            Files.createDirectories(models);
            Files.createDirectories(lang);

            generatePackMcmeta(root);
            generateTintedLayerTextures(root);
            generateLang(lang);

            for (GeneratedItemDef def : MBIConfig.GENERATED_ITEMS) {
                generateModel(models, def);
            }

        } catch (Exception e) {
            // A failure here propagates out of the mod constructor.
            throw new RuntimeException("Failed to generate runtime resources", e);
        }
    }

    // ==========================================================
    // Model Generation
    // ==========================================================
    private static void generateModel(Path modelDir, GeneratedItemDef def) throws IOException {

        JsonObject json = new JsonObject();
        // For copper_shard: layer0 is mekanism:item/shard and layer1 is
        // mekbaseitem:item/generated/copper_shard_layer, the PNG that generateTintedLayerTextures
        // writes as textures/item/generated/copper_shard_layer.png; layer1 draws over layer0.
        json.addProperty("parent", "minecraft:item/generated");

        JsonObject textures = new JsonObject();
        // The base texture comes from the fixed table in getBaseTexture, keyed by form id.
        textures.addProperty("layer0", getBaseTexture(def.formId()));
        textures.addProperty(
                "layer1",
                "mekbaseitem:item/generated/" + def.id() + "_layer"
        );

        json.add("textures", textures);

        Files.writeString(
                modelDir.resolve(def.id() + ".json"),
                GSON.toJson(json)
        );
    }

    // ==========================================================
    // Lang Generation
    // ==========================================================
    private static void generateLang(Path langDir) throws IOException {

        JsonObject en = new JsonObject();
        JsonObject ja = new JsonObject();

        // 作成タブ名
        en.addProperty("itemGroup.mekbaseitem.main", "Mek Base Item");
        ja.addProperty("itemGroup.mekbaseitem.main", "Mek Base Item");

        for (GeneratedItemDef def : MBIConfig.GENERATED_ITEMS) {

            // Keys follow the item.<mod>.<id> pattern, e.g. item.mekbaseitem.copper_dust.
            String key = "item.mekbaseitem." + def.id();
            String enForm = getEnglishFormName(def.formId());
            String jaForm = getJapaneseFormName(def.formId());

            // English
            String enPrefix = getEnglishFormPrefix(def.formId());
            // English gives "Copper Dust"; with the dirty_dust prefix it gives "Dirty Copper
            // Dust".
            if (enPrefix.isEmpty()) {
                en.addProperty(key, def.materialName() + " " + enForm);
            } else {
                en.addProperty(key,
                        enPrefix + " " + def.materialName() + " " + enForm);
            }

            // Japanese
            String jaPrefix = getJapaneseFormPrefix(def.formId());
            // Japanese is material name, の, form name, e.g. 銅の粉, or 汚れた銅の粉 for dirty_dust.
            if (jaPrefix.isEmpty()) {
                ja.addProperty(key,
                        def.materialJaName() + "の" + jaForm);
            } else {
                ja.addProperty(key,
                        jaPrefix + def.materialJaName() + "の" + jaForm);
            }
        }

        // Both files are rewritten whole on each run, holding only the tab name and the generated
        // items.
        Files.writeString(langDir.resolve("en_us.json"), GSON.toJson(en));
        Files.writeString(langDir.resolve("ja_jp.json"), GSON.toJson(ja));
    }

    // ==========================================================
    // English
    // ==========================================================
    private static String getEnglishFormPrefix(String formId) {
        // Only dirty_dust gets a prefix; every other form returns an empty string, which the
        // callers test for.
        return switch (formId) {
            case "dirty_dust" -> "Dirty";
            default -> "";
        };
    }

    private static String getEnglishFormName(String formId) {
        // dirty_dust maps to plain Dust because its prefix supplies Dirty; an unknown form falls
        // back to its raw id, so material Copper with form ingot reads "Copper ingot".
        return switch (formId) {
            case "dust", "dirty_dust" -> "Dust";
            case "shard" -> "Shard";
            case "clump" -> "Clump";
            case "crystal" -> "Crystal";
            default -> formId;
        };
    }

    // ==========================================================
    // Japanese
    // ==========================================================
    private static String getJapaneseFormPrefix(String formId) {
        return switch (formId) {
            case "dirty_dust" -> "汚れた";
            default -> "";
        };
    }

    private static String getJapaneseFormName(String formId) {
        // Same mapping in Japanese, including the raw id fallback.
        return switch (formId) {
            case "dust", "dirty_dust" -> "粉";
            case "shard" -> "欠片";
            case "clump" -> "凝塊";
            case "crystal" -> "結晶";
            default -> formId;
        };
    }

    // ==========================================================
    // Pack
    // ==========================================================
    private static void generatePackMcmeta(Path root) throws IOException {

        // RuntimePackProvider reads this file through Pack.readMetaAndCreate.
        JsonObject rootJson = new JsonObject();
        JsonObject pack = new JsonObject();

        pack.addProperty("pack_format", 34);
        pack.addProperty("description", "Mek Base Item Generated Resources");

        rootJson.add("pack", pack);

        Files.writeString(
                root.resolve("pack.mcmeta"),
                GSON.toJson(rootJson)
        );
    }

    // ==========================================================
    // Texture Tinting
    // ==========================================================
    private static void generateTintedLayerTextures(Path root) throws IOException {

        Path outputDir =
                root.resolve("assets")
                        .resolve("mekbaseitem")
                        .resolve("textures")
                        .resolve("item")
                        .resolve("generated");

        Files.createDirectories(outputDir);

        for (GeneratedItemDef def : MBIConfig.GENERATED_ITEMS) {

            // Masks are looked up per form, e.g.
            // assets/mekbaseitem/textures/item/layer/dust_layer.png, so every material of a form
            // shares one mask.
            String resourcePath =
                    "assets/mekbaseitem/textures/item/layer/"
                            + def.formId() + "_layer.png";

            try (InputStream stream =
                         RuntimeResourceGenerator.class
                                 .getClassLoader()
                                 .getResourceAsStream(resourcePath)) {

                // A missing mask is logged and skipped; the item's model is still written and
                // points at a layer1 file that then does not exist.
                if (stream == null) {
                    System.out.println("[MekBaseItem] Missing layer texture: " + resourcePath);
                    continue;
                }

                BufferedImage base = ImageIO.read(stream);
                BufferedImage tinted =
                        tintImage(base, def.color());

                Path output =
                        outputDir.resolve(def.id() + "_layer.png");

                // The output name matches the layer1 id that generateModel writes.
                ImageIO.write(tinted, "png", output.toFile());
            }
        }
    }

    /**
     * Multiplies each pixel's RGB by the tint channel over 255 and keeps the source alpha. With
     * tint 0xFFC87533 (200,117,51), white 255 becomes exactly 200,117,51, and grey 200 becomes
     * 156,91,40 by integer division.
     */
    private static BufferedImage tintImage(BufferedImage source, int color) {

        // The result has the source's size in TYPE_INT_ARGB; getRGB returns default ARGB whatever
        // the source type.
        BufferedImage result =
                new BufferedImage(
                        source.getWidth(),
                        source.getHeight(),
                        BufferedImage.TYPE_INT_ARGB
                );

        // The tint's alpha byte is ignored.
        int tintR = (color >> 16) & 0xFF;
        int tintG = (color >> 8) & 0xFF;
        int tintB = color & 0xFF;

        for (int y = 0; y < source.getHeight(); y++) {
            for (int x = 0; x < source.getWidth(); x++) {

                int argb = source.getRGB(x, y);

                int a = (argb >> 24) & 0xFF;
                int r = (argb >> 16) & 0xFF;
                int g = (argb >> 8) & 0xFF;
                int b = argb & 0xFF;

                // multiply tint (Minecraft biome tint 方式)
                int newR = (r * tintR) / 255;
                int newG = (g * tintG) / 255;
                int newB = (b * tintB) / 255;

                int newArgb =
                        (a << 24)
                                | (newR << 16)
                                | (newG << 8)
                                | newB;

                result.setRGB(x, y, newArgb);
            }
        }

        return result;
    }

    /**
     * Recursive delete; a missing path does nothing.
     */
    private static void deleteDirectory(Path path) throws IOException {
        if (!Files.exists(path)) return;
        // Reverse path order works because a child path sorts after its parent.
        try (var stream = Files.walk(path)) {
            // deepest paths first so directories are empty when deleted
            stream.sorted((a, b) -> b.compareTo(a))
                    .forEach(p -> {
                        try {
                            Files.deleteIfExists(p);
                        } catch (IOException e) {
                            // Wrapped unchecked so it can leave the lambda; the catch in generate
                            // wraps it again.
                            throw new RuntimeException(e);
                        }
                    });
        }
    }

    /**
     * Only the five default form ids have a base texture; any other form gets
     * minecraft:item/barrier as layer0.
     */
    private static String getBaseTexture(String formId) {
        return switch (formId) {
            case "shard" -> "mekanism:item/shard";
            case "dust" -> "mekanism:item/dust";
            case "dirty_dust" -> "mekanism:item/dirty_dust";
            case "crystal" -> "mekanism:item/crystal";
            case "clump" -> "mekanism:item/clump";
            default -> "minecraft:item/barrier";
        };
    }
}
