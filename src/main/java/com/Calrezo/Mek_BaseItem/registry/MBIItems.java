/*
 * Registers one simple item per configured definition and keeps each holder by id, so the creative
 * tab can list them.
 */
package com.Calrezo.Mek_BaseItem.registry;

import com.Calrezo.Mek_BaseItem.config.GeneratedItemDef;
import com.Calrezo.Mek_BaseItem.config.MBIConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MBIItems {
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("mekbaseitem");

    /**
     * LinkedHashMap preserves config order, which the tab's icon and listing depend on.
     */
    public static final Map<String, DeferredItem<Item>> GENERATED_ITEMS = new LinkedHashMap<>();

    public static void registerFromConfig() {
        for (GeneratedItemDef def : MBIConfig.GENERATED_ITEMS) {
            GENERATED_ITEMS.put(def.id(), ITEMS.registerSimpleItem(def.id()));
        }
    }
}
