/*
 * Starts the mod as the game would, on a fresh event bus with a temporary game folder, then posts
 * the registry and pack-finder events itself and checks what the mod's listeners bound and
 * offered. The first test covers the default config file, the item ids and their order, the
 * creative tab and the client pack. The second calls RuntimePackProvider alone on an empty folder.
 * The game folder has to be set before anything resolves a path through FMLPaths, whose get throws
 * while none is set.
 */
package com.Calrezo.Mek_BaseItem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Calrezo.Mek_BaseItem.datagen.RuntimePackProvider;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MekBaseItemTest {

    /** The mod's registers are static, so this is the one test in the run that starts it. */
    @Test
    void startsAsTheGameStartsIt(@TempDir Path gameDir) {
        FMLPaths.setGameDir(gameDir);
        IEventBus bus = BusBuilder.builder().build();
        // The constructor writes the config and only adds listeners; items and tabs are bound
        // later, when the RegisterEvents below are posted.
        new MekBaseItem(bus);
        assertTrue(Files.exists(gameDir.resolve("config/mekbaseitem/materials.json")));

        RegisterEvent items = bus.post(new RegisterEvent(Registries.ITEM));
        RegisterEvent tabs = bus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB));
        // Forms outer, materials inner: copper_shard, tin_shard, copper_dust, tin_dust and so on.
        // Comparing lists against the event's ordered keys checks the registration order as well
        // as the set.
        List<String> ids = Stream.of("shard", "dust", "dirty_dust", "crystal")
                .flatMap(form -> Stream.of("copper_" + form, "tin_" + form))
                .map(id -> "mekbaseitem:" + id).toList();
        // copper_clump exists for copper only and comes after all eight.
        assertEquals(Stream.concat(ids.stream(), Stream.of("mekbaseitem:copper_clump")).toList(),
                List.copyOf(items.getEntries().keySet()));

        CreativeModeTab tab = (CreativeModeTab) tabs.getEntries().get("mekbaseitem:main");
        assertEquals(Component.translatable("itemGroup.mekbaseitem.main"), tab.getDisplayName());
        // The icon must be the very object registered as copper_shard, not merely an equal one.
        assertSame(items.getEntries().get("mekbaseitem:copper_shard"), tab.getIconItem().item());
        assertEquals(List.copyOf(items.getEntries().values()),
                tab.buildDisplayItems().stream().map(ItemStack::item).toList());

        // One client pack here shows that the mod's start wrote a pack.mcmeta under
        // generated/mekbaseitem; without one, the second test gets none.
        List<Pack> client = packs(bus.post(new AddPackFindersEvent(PackType.CLIENT_RESOURCES)));
        assertEquals(1, client.size());
        Pack pack = client.get(0);
        assertEquals("mekbaseitem_generated", pack.location().id());
        assertEquals(new PackSelectionConfig(true, Pack.Position.TOP, true), pack.selection());
        assertEquals(gameDir.resolve("generated/mekbaseitem"),
                ((PathPackResources.PathResourcesSupplier) pack.resources()).root());
        assertEquals(List.of(), packs(bus.post(new AddPackFindersEvent(PackType.SERVER_DATA))));
    }

    @Test
    void offersNoPackWithoutPackMcmeta(@TempDir Path gameDir) {
        FMLPaths.setGameDir(gameDir);
        AddPackFindersEvent event = new AddPackFindersEvent(PackType.CLIENT_RESOURCES);
        RuntimePackProvider.addPackFinders(event);
        assertEquals(List.of(), packs(event));
    }

    private static List<Pack> packs(AddPackFindersEvent event) {
        List<Pack> packs = new ArrayList<>();
        event.getSources().forEach(source -> source.loadPacks(packs::add));
        return packs;
    }
}
