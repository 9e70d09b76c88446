/*
 * Mod entry point: loads the JSON material config, writes a client resource pack for the
 * configured items, registers items and the creative tab on the mod bus, and hooks that pack into
 * pack discovery.
 */
package com.Calrezo.Mek_BaseItem;

import com.Calrezo.Mek_BaseItem.config.MBIConfig;
import com.Calrezo.Mek_BaseItem.datagen.RuntimePackProvider;
import com.Calrezo.Mek_BaseItem.datagen.RuntimeResourceGenerator;
import com.Calrezo.Mek_BaseItem.registry.MBICreativeTabs;
import com.Calrezo.Mek_BaseItem.registry.MBIItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("mekbaseitem")
public class MekBaseItem {
    public static final String MOD_ID = "mekbaseitem";

    public MekBaseItem(IEventBus modEventBus) {
        // config読み込み
        MBIConfig.load();
        // This must follow load, since generate reads the item list that load fills.
        RuntimeResourceGenerator.generate();
        // item登録
        MBIItems.registerFromConfig();
        // NeoForge登録
        MBIItems.ITEMS.register(modEventBus);

        MBICreativeTabs.CREATIVE_TABS.register(modEventBus);

        //パック検出イベントに登録
        modEventBus.addListener(RuntimePackProvider::addPackFinders);

    }
}
