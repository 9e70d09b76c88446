package com.Calrezo.Mek_BaseItem.config;

/**
 * One entry per material/form pair. The id is materialId + "_" + formId, and color is opaque ARGB.
 */
public record GeneratedItemDef(
        String id,                    // copper_shard
        String materialId,            // copper
        String formId,                // shard
        String materialName,          // Copper
        String materialJaName,        // 銅
        String texture,               // mekanism:item/shard
        String overlayTexture,        // null or overlay texture path
        int color                     // 0xFFC87533
) {}
