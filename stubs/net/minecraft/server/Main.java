// Stand-in for the game's server, as a short example: the mod in a small level, playing actions from stdin.
package net.minecraft.server;

import com.renretra.lapiskeep.port.Entry;

import java.io.*;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock;

public final class Main {
    /**
     * Unlike the game's server entry point, which starts a dedicated server, this main builds one
     * table, a chest east of it and a player in memory, then plays whitespace-separated actions
     * from standard input and prints messages, effects and contents after each.
     */
    public static void main(String[] args) throws Exception {
        new Entry(BusBuilder.builder().build(), Dist.DEDICATED_SERVER);
        ServerLevel level = new ServerLevel();
        BlockPos table = new BlockPos(0, 64, 0);
        level.setBlockEntity(new EnchantingTableBlockEntity(table));
        ChestBlockEntity chest = new ChestBlockEntity(table.relative(Direction.EAST));
        level.setBlockEntity(chest);
        ServerPlayer player = new ServerPlayer(level, 0.5, 64, 2.5);
        EnchantmentMenu menu = null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] a = line.trim().split("\\s+");
            try {
                switch (a[0]) {
                    case "hold" -> player.setItemInHand(InteractionHand.MAIN_HAND, a.length > 1 ? stack(a) : ItemStack.EMPTY);
                    case "give" -> player.getInventory().add(stack(a));
                    case "chest" -> {
                        ItemStack stack = stack(a);
                        for (int i = 0; i < chest.getContainerSize(); i++)
                            if (chest.getItem(i).isEmpty()) chest.setItem(i, stack.split(64));
                    }
                    case "creative" -> player.creative = !player.creative;
                    case "use", "sneak-use" -> {
                        player.setShiftKeyDown(a[0].equals("sneak-use"));
                        RightClickBlock use = NeoForge.EVENT_BUS.post(new RightClickBlock(player, InteractionHand.MAIN_HAND, new BlockHitResult(table)));
                        System.out.println(use.isCanceled() ? "use: " + use.getCancellationResult() : "use passed on");
                    }
                    case "open" -> menu = new EnchantmentMenu(1, player.getInventory(), ContainerLevelAccess.create(level, table));
                    case "close" -> {
                        menu.removed(player);
                        menu = null;
                    }
                    case "break" -> level.removeBlock(table);
                    case "reload" -> {
                        BlockEntity loaded = new EnchantingTableBlockEntity(table);
                        loaded.loadWithComponents(level.getBlockEntity(table).saveWithoutMetadata());
                        level.setBlockEntity(loaded);
                    }
                    default -> throw new IllegalArgumentException();
                }
            } catch (Exception e) {
                System.out.println("actions: hold|give|chest ITEM [COUNT], hold, creative, use, sneak-use, open, close, break, reload");
                continue;
            }
            player.messages.forEach(m -> System.out.println("message: " + m));
            level.effects.forEach(e -> System.out.println("shown: " + e));
            player.messages.clear();
            level.effects.clear();
            System.out.printf("hand: %s | inventory: %s | lapis slot: %s | chest: %s | dropped: %s%n",
                    player.getItemInHand(InteractionHand.MAIN_HAND), items(player.getInventory()),
                    menu == null ? "menu closed" : menu.getSlotItem(1), items(chest), level.entities);
        }
    }

    private static ItemStack stack(String[] a) throws ReflectiveOperationException {
        return new ItemStack((Item) Items.class.getField(a[1].toUpperCase()).get(null), a.length > 2 ? Integer.parseInt(a[2]) : 1);
    }

    private static List<ItemStack> items(Container container) {
        return Arrays.stream(container.slots()).filter(s -> !s.isEmpty()).toList();
    }
}
