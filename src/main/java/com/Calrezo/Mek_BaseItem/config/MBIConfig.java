/*
 * Reads mekbaseitem/materials.json from the config directory, writing a default copy first when
 * the file is absent, and turns it into the static GENERATED_ITEMS list. Gson maps the file onto
 * an MBIConfig instance whose forms and materials maps are crossed: each form resolves its
 * materials spec to material ids, and each pair becomes one GeneratedItemDef with a parsed ARGB
 * color. load must run before GENERATED_ITEMS is read.
 */
package com.Calrezo.Mek_BaseItem.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.fml.loading.FMLPaths;

/**
 * Gson skips static fields, so only materials and forms are read from or written to the JSON.
 */
public class MBIConfig {
    private static final Gson GSON =
            new GsonBuilder().setPrettyPrinting().create();

    public Map<String, MaterialDef> materials = new LinkedHashMap<>();
    public Map<String, FormDef> forms = new LinkedHashMap<>();

    // === Public generated item list ===
    public static final List<GeneratedItemDef> GENERATED_ITEMS =
            new ArrayList<>();

    // === Load config ===
    public static void load() {
        Path dir = FMLPaths.CONFIGDIR.get().resolve("mekbaseitem");
        Path file = dir.resolve("materials.json");

        try {
            // An existing file is never overwritten, so user edits survive restarts.
            if (!Files.exists(file)) {
                Files.createDirectories(dir);
                createDefault(file);
            }

            try (Reader reader = Files.newBufferedReader(file)) {
                // An empty file makes fromJson return null, which then fails on the next line and
                // lands in the catch below.
                MBIConfig config = GSON.fromJson(reader, MBIConfig.class);
                // Cleared first so a repeated load replaces the list instead of appending to it.
                GENERATED_ITEMS.clear();
                GENERATED_ITEMS.addAll(config.buildGeneratedItems());
            }

        } catch (Exception e) {
            // Any failure, whether I/O, malformed JSON or an unparsable color, stops mod
            // construction.
            throw new RuntimeException("Failed to load mekbaseitem config", e);
        }
    }

    // === Default config generation ===
    private static void createDefault(Path file) throws IOException {

        // Defaults are copper and tin plus five forms, four for all materials and clump for copper
        // only, giving nine items.
        MBIConfig config = new MBIConfig();

        // -------------------------
        // Materials
        // -------------------------
        MaterialDef copper = new MaterialDef();
        copper.name = "Copper";
        copper.ja_name = "銅";
        copper.color = "#C87533";
        config.materials.put("copper", copper);

        MaterialDef tin = new MaterialDef();
        tin.name = "Tin";
        tin.ja_name = "錫";
        tin.color = "#D7E1E8";
        config.materials.put("tin", tin);

        // -------------------------
        // Forms
        // -------------------------
        config.forms.put("shard", form(
                "Shard",
                "mekanism:item/shard",
                "all"
        ));

        config.forms.put("dust", form(
                "Dust",
                "mekanism:item/dust",
                "all"
        ));

        config.forms.put("dirty_dust", form(
                "Dirty Dust",
                "mekanism:item/dirty_dust",
                "all"
        ));

        config.forms.put("crystal", form(
                "Crystal",
                "mekanism:item/crystal",
                "all"
        ));

        config.forms.put("clump", form(
                "Clump",
                "mekanism:item/clump",
                "copper"
        ));

        // -------------------------
        // Write
        // -------------------------
        try (Writer writer = Files.newBufferedWriter(file)) {
            GSON.toJson(config, writer);
        }
    }

    // JsonElement 対応
    private static FormDef form(String name, String texture, String materials) {
        FormDef def = new FormDef();
        def.name = name;
        def.texture = texture;
        def.materials = GSON.toJsonTree(materials);
        return def;
    }

    // === Build generated items ===
    private List<GeneratedItemDef> buildGeneratedItems() {

        List<GeneratedItemDef> result = new ArrayList<>();

        // Outer loop over forms, inner over materials, so items are grouped by form: copper_shard,
        // tin_shard, copper_dust and so on.
        for (var formEntry : forms.entrySet()) {

            String formId = formEntry.getKey();
            FormDef form = formEntry.getValue();

            List<String> targetMaterials =
                    resolveMaterials(form.materials);

            for (String materialId : targetMaterials) {

                MaterialDef material = materials.get(materialId);
                if (material == null) continue;

                // Id is material then form, e.g. "copper" and "dirty_dust" give copper_dirty_dust.
                String itemId = materialId + "_" + formId;

                // Throws for a null or non-hex color, aborting the whole load.
                int color = parseColor(material.color);

                result.add(new GeneratedItemDef(
                        itemId,
                        materialId,
                        formId,
                        material.name,
                        material.ja_name,
                        form.texture,
                        form.overlay_texture,
                        color
                ));
            }
        }

        return result;
    }

    // "all" | ["copper", "iron"] を吸収
    private List<String> resolveMaterials(JsonElement element) {

        // A form with no materials entry produces no items.
        if (element == null || element.isJsonNull()) {
            return List.of();
        }

        if (element.isJsonPrimitive()) {
            String value = element.getAsString();
            // "all" expands to every defined material key in map order; any other string must name
            // a defined material or the form gets nothing.
            if ("all".equals(value)) {
                return new ArrayList<>(materials.keySet());
            }
            if (materials.containsKey(value)) {
                return List.of(value);
            }
            return List.of();
        }

        if (element.isJsonArray()) {
            List<String> list = new ArrayList<>();
            JsonArray array = element.getAsJsonArray();

            // Unknown ids are dropped and duplicates kept, so ["tin","tin"] yields tin twice.
            for (JsonElement e : array) {
                String materialId = e.getAsString();
                if (materials.containsKey(materialId)) {
                    list.add(materialId);
                }
            }
            return list;
        }

        return List.of();
    }

    /**
     * Strips every '#', parses the rest as hex and forces full alpha: "#C87533" gives 0xC87533,
     * then 0xFFC87533. Eight hex digits above 7FFFFFFF exceed int and throw.
     */
    private static int parseColor(String hex) {
        String value = hex.replace("#", "");
        int rgb = Integer.parseInt(value, 16);
        return 0xFF000000 | rgb;
    }
}
