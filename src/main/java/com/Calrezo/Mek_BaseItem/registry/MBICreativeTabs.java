/*
 * Registers a single creative tab under the mekbaseitem namespace that shows the items in
 * MBIItems.GENERATED_ITEMS. Its icon and contents are computed lazily from that map, so they
 * reflect whatever registerFromConfig added before the tab is displayed.
 */
package com.Calrezo.Mek_BaseItem.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MBICreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "mekbaseitem");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN_TAB =
            CREATIVE_TABS.register("main", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.mekbaseitem.main"))
                    // First generated item as icon, barrier if none are configured
                    .icon(() -> MBIItems.GENERATED_ITEMS.values().stream()
                            .findFirst()
                            .map(item -> item.get().getDefaultInstance())
                            .orElse(Items.BARRIER.getDefaultInstance()))
                    .displayItems((parameters, output) -> {
                        // Items are listed in the map's insertion order, which follows
                        // MBIConfig.GENERATED_ITEMS; item.get() requires the item registry to be
                        // populated by then.
                        MBIItems.GENERATED_ITEMS.values().forEach(item -> output.accept(item.get()));
                    })
                    .build());
}
