// Example, not part of the mod: plays the game's part with the stand-in of stubs/. It starts the mod
// as NeoForge would and prints what the mod handed the game.
package example;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.Calrezo.Mek_BaseItem.MekBaseItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class RunGame {
    /** Takes the game folder as its argument ("run" when none is given). */
    public static void main(String[] args) {
        FMLPaths.setGameDir(Path.of(args.length > 0 ? args[0] : "run"));
        IEventBus bus = BusBuilder.builder().build();
        try {
            new MekBaseItem(bus);
        } catch (RuntimeException e) {
            System.out.println("The mod failed to load: " + e.getMessage() + ": " + e.getCause());
            System.exit(1);
        }

        // Unlike NeoForge, which posts RegisterEvent once for every registry, this runner posts it
        // only for items and creative tabs.
        RegisterEvent items = bus.post(new RegisterEvent(Registries.ITEM));
        RegisterEvent tabs = bus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB));
        Map<Object, String> ids = new HashMap<>();
        ids.put(Items.BARRIER, "minecraft:barrier");
        items.getEntries().forEach((id, item) -> {
            ids.put(item, id);
            System.out.println("item " + id);
        });
        tabs.getEntries().forEach((id, value) -> {
            CreativeModeTab tab = (CreativeModeTab) value;
            System.out.println("tab " + id + ": title key " + tab.getDisplayName().text()
                    + ", icon " + ids.get(tab.getIconItem().item()));
            tab.buildDisplayItems().forEach(stack -> System.out.println("  lists " + ids.get(stack.item())));
        });

        for (PackType type : PackType.values()) {
            AddPackFindersEvent event = bus.post(new AddPackFindersEvent(type));
            List<Pack> packs = new ArrayList<>();
            event.getSources().forEach(source -> source.loadPacks(packs::add));
            if (packs.isEmpty()) {
                System.out.println(type + ": no pack");
            }
            for (Pack pack : packs) {
                Object folder = pack.resources() instanceof PathPackResources.PathResourcesSupplier supplier
                        ? supplier.root() : pack.resources();
                System.out.println(type + ": pack " + pack.location().id()
                        + " \"" + pack.location().title().text() + "\", required " + pack.selection().required()
                        + ", position " + pack.selection().defaultPosition()
                        + ", fixed " + pack.selection().fixedPosition()
                        + ", pack_format " + pack.packFormat() + ", folder " + folder);
            }
        }
    }
}
