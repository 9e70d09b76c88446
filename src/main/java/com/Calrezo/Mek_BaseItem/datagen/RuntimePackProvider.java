/*
 * Registers the directory written by RuntimeResourceGenerator as a built-in client resource pack
 * whenever the game collects pack sources; it reads that directory's pack.mcmeta and adds the pack
 * only when creation succeeds.
 */
package com.Calrezo.Mek_BaseItem.datagen;

import java.nio.file.Path;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.event.AddPackFindersEvent;

public class RuntimePackProvider {

        public static void addPackFinders(AddPackFindersEvent event) {

            // Data pack discovery also fires this event; only client resources are served here.
            if (event.getPackType() != PackType.CLIENT_RESOURCES) return;

            // Must match the root RuntimeResourceGenerator writes to.
            Path packRoot = FMLPaths.GAMEDIR.get()
                    .resolve("generated")
                    .resolve("mekbaseitem");

            event.addRepositorySource(packConsumer -> {

                Pack.ResourcesSupplier resourceSupplier =
                        new PathPackResources.PathResourcesSupplier(packRoot);

                PackLocationInfo locationInfo = new PackLocationInfo(
                        "mekbaseitem_generated",
                        Component.literal("Mek Base Item Generated Resources"),
                        PackSource.BUILT_IN,
                        Optional.empty()
                );

                // Required, placed at the top and fixed there, so it stays enabled and overrides
                // lower packs.
                PackSelectionConfig selectionConfig =
                        new PackSelectionConfig(
                                true,
                                Pack.Position.TOP,
                                true
                        );

                Pack pack = Pack.readMetaAndCreate(
                        locationInfo,
                        resourceSupplier,
                        PackType.CLIENT_RESOURCES,
                        selectionConfig
                );

                // A null result, when the pack metadata cannot be read, adds nothing.
                if (pack != null) {
                    packConsumer.accept(pack);
                }
            });
        }
    }
