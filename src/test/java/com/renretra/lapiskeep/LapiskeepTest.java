/*
 * Tests the mod's server-side behaviour against the stubbed game: an Entry built once for a
 * dedicated server wires the mod, and each test gets its own server level with an enchanting table
 * at the origin and a chest above it, plus a player and a list for recording callback arguments.
 * Block use is simulated by posting RightClickBlock on NeoForge's game bus. Results are read from
 * stack counts, the table's kept lapis, the player's last message and the level's dropped entities
 * and effects. Later tests check the port's callback events and helpers directly.
 */
package com.renretra.lapiskeep;

import static com.renretra.lapiskeep.Lapiskeep.*;
import static com.renretra.lapiskeep.port.AttachmentRegistry.*;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import com.renretra.lapiskeep.port.*;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.serialization.Codec;

import java.util.*;

import net.minecraft.client.KeyMapping;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock;

import org.junit.jupiter.api.*;

class LapiskeepTest {
    /**
     * A private mod bus for this class; the game bus used elsewhere is NeoForge's single static
     * one.
     */
    static final IEventBus MOD_BUS = BusBuilder.builder().build();
    /**
     * JUnit makes a new instance for each test, so every test starts with a fresh level, table,
     * chest, player and empty record list.
     */
    final ServerLevel level = new ServerLevel();
    final BlockEntity table = new EnchantingTableBlockEntity(BlockPos.ZERO);
    /**
     * UP adds one to y, so the chest sits at (0, 1, 0), directly above the table.
     */
    final ChestBlockEntity chest = new ChestBlockEntity(BlockPos.ZERO.relative(Direction.UP));
    final ServerPlayer player = new ServerPlayer(level, 0, 0, 2);
    final Inventory pocket = player.getInventory();
    final List<Object> got = new ArrayList<>();

    @BeforeAll
    static void construct() {
        // Built for DEDICATED_SERVER, so none of the client relays exist here;
        // serverRegistersNothingForTheClient relies on that.
        new Entry(MOD_BUS, Dist.DEDICATED_SERVER);
    }

    LapiskeepTest() {
        level.setBlockEntity(table);
        level.setBlockEntity(chest);
    }

    /**
     * Returns the result a listener cancelled the click with, or PASS when none did, matching how
     * Port.useBlock reports a settled use.
     */
    InteractionResult use(Player who, boolean sneak, ItemStack held) {
        who.setShiftKeyDown(sneak);
        who.setItemInHand(InteractionHand.MAIN_HAND, held);
        RightClickBlock e = NeoForge.EVENT_BUS.post(new RightClickBlock(who, InteractionHand.MAIN_HAND, new BlockHitResult(BlockPos.ZERO)));
        return e.isCanceled() ? e.getCancellationResult() : PASS;
    }

    String told() {
        return player.messages.get(player.messages.size() - 1);
    }

    static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("test", path);
    }

    EnchantmentMenu open() {
        return new EnchantmentMenu(1, pocket, ContainerLevelAccess.create(level, BlockPos.ZERO));
    }

    @Test
    void stashesWhatFitsAndPassesWhenFull() {
        ItemStack lapis = new ItemStack(LAPIS_LAZULI, 40), blocks = new ItemStack(LAPIS_BLOCK, 5), more = new ItemStack(LAPIS_LAZULI, 10);
        // 40 lapis all fit; of 5 blocks only 2 are taken, each worth 9: 40 + 18 = 58, and a third
        // block would make 67, past the cap of 64.
        assertEquals(List.of(SUCCESS_SERVER, SUCCESS_SERVER), List.of(use(player, true, lapis), use(player, true, blocks)));
        assertEquals(List.of(0, 3, 58, describe(table)), List.of(lapis.getCount(), blocks.getCount(), kept(table), told()));
        // In creative the held stack is not used up: blocks pass because 9 no longer fit on 58,
        // then 10 lapis top the keep up to 64 while the hand keeps 10, and the full keep then
        // passes.
        player.creative = true;
        assertEquals(List.of(PASS, SUCCESS_SERVER, PASS), List.of(use(player, true, blocks), use(player, true, more), use(player, true, more)));
        assertEquals(List.of(10, 64), List.of(more.getCount(), kept(table)));
    }

    @Test
    void stickTakesTheKeepBackAndDropsTheRest() {
        // With nothing kept, the stick passes.
        assertEquals(PASS, use(player, true, new ItemStack(STICK)));
        // Books fill the pocket so that only slot 5's 40 lapis has room: it takes 24 of the 50
        // returned and the other 26 drop at the player's position, (0, 0, 2).
        pocket.add(new ItemStack(BOOK, 64 * 35));
        pocket.setItem(5, new ItemStack(LAPIS_LAZULI, 40));
        keep(table, 50);
        assertEquals(SUCCESS_SERVER, use(player, true, new ItemStack(STICK)));
        assertEquals(List.of("Took 50 lapis back from the table.", 64, 0), List.of(told(), pocket.getItem(5).getCount(), kept(table)));
        assertEquals("[ItemEntity[x=0.0, y=0.0, z=2.0, item=26 lapis_lazuli]]", level.entities.toString());
    }

    @Test
    void shardRerollsTheSeed() {
        ItemStack shards = new ItemStack(AMETHYST_SHARD, 2);
        int seed = player.getEnchantmentSeed();
        assertEquals(SUCCESS_SERVER, use(player, true, shards));
        // A reroll can land on the same seed by chance, so the expected message follows whether
        // the seed really changed.
        assertEquals(seed != player.getEnchantmentSeed() ? "The table's offers shift: new enchantments to choose from"
                : "The table's offers stay the same", told());
        assertEquals(List.of("40 enchant particles at 0.5 1.2 0.5", "amethyst_block.resonate sound at " + BlockPos.ZERO), level.effects);
        // The count ends at 1: the survival use took one shard and the creative use took none.
        player.creative = true;
        use(player, true, shards);
        assertEquals(1, shards.getCount());
    }

    @Test
    void plainUseAndClientSidePass() {
        ItemStack lapis = new ItemStack(LAPIS_LAZULI, 5);
        // Passes both without sneaking and on a client-side level, leaving the lapis in hand and
        // the keep empty.
        assertEquals(List.of(PASS, PASS), List.of(use(player, false, lapis), use(new Player(new Level(true), 0, 0, 0), true, lapis)));
        assertEquals(List.of(5, 0), List.of(lapis.getCount(), kept(table)));
    }

    @Test
    void openingFillsTheSlotFromTheToppedUpKeepOrThePocket() {
        keep(table, 40);
        chest.setItem(0, new ItemStack(LAPIS_LAZULI, 10));
        chest.setItem(1, new ItemStack(LAPIS_BLOCK, 2));
        // The keep first tops up from the chest: 40 + 10 lapis + one block = 59, as a second block
        // would pass 64; then all 59 move into the menu's lapis slot, emptying the keep.
        assertEquals(List.of("59 lapis_lazuli", 0, 1, 0), List.of(open().getSlotItem(1).toString(), chest.getItem(0).getCount(), chest.getItem(1).getCount(), kept(table)));
        chest.setItem(1, ItemStack.EMPTY);
        pocket.setItem(0, new ItemStack(LAPIS_BLOCK, 5));
        pocket.setItem(1, new ItemStack(LAPIS_LAZULI, 30));
        // With the keep and chest empty, the slot fills from the pocket: 4 of the 5 blocks (36)
        // and 28 of the 30 lapis make 64.
        assertEquals(List.of("64 lapis_lazuli", 1, 2), List.of(open().getSlotItem(1).toString(), pocket.getItem(0).getCount(), pocket.getItem(1).getCount()));
    }

    @Test
    void closingStoresTheSlotAndHandsBackTheRest() {
        pocket.setItem(0, new ItemStack(LAPIS_LAZULI, 64));
        EnchantmentMenu menu = open();
        keep(table, 20);
        // Closing stores the slot's 64 on top of the 20 already kept; only 64 fit, so the 20 over
        // go back to the pocket.
        menu.removed(player);
        assertEquals(List.of(64, 20), List.of(kept(table), pocket.getItem(0).getCount()));
        (menu = open()).setItem(1, 0, new ItemStack(BOOK));
        menu.removed(player);
        assertEquals(List.of(0, true), List.of(kept(table), pocket.getItem(1).is(BOOK)));
    }

    @Test
    void breakingDropsTheKeepOnce() {
        keep(table, 30);
        level.removeBlock(BlockPos.ZERO);
        // Running the removal side effects again after removeBlock must not drop a second stack;
        // one stack of 30 at the block's centre is expected.
        table.preRemoveSideEffects(BlockPos.ZERO, null);
        assertEquals("[ItemEntity[x=0.5, y=0.5, z=0.5, item=30 lapis_lazuli]]", level.entities.toString());
    }

    @Test
    void keepSurvivesSaveAndLoad() {
        keep(table, 30);
        BlockEntity loaded = new EnchantingTableBlockEntity(BlockPos.ZERO);
        loaded.loadWithComponents(table.saveWithoutMetadata());
        assertEquals(30, kept(loaded));
    }

    @Test
    void serverRegistersNothingForTheClient() {
        KeyMappingHelper.registerKeyMapping(new KeyMapping("key.test"));
        ClientHotbarScrollEvents.ALLOW.register((inventory, slot, direction, x, y) -> false);
        // Both the key mapping and the refusing scroll listener are ignored, since the server
        // Entry never set up PortClient.
        assertEquals(List.of(), MOD_BUS.post(new RegisterKeyMappingsEvent()).mappings);
        assertFalse(NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(0, 1)).isCanceled());
    }

    @Test
    void emptyHandTellsTheKeepInWords() {
        StringBuilder said = new StringBuilder();
        for (int n : new int[] {0, 1, 3, 9, 18, 64}) {
            // Adds the difference so the keep holds exactly n; the expected lines give room as 64
            // - n, top-tier enchants as n / 3 rounded down (64 gives 21), the shortfall when n is
            // below 3, and blocks as n / 9 once n reaches 9.
            keep(table, n - kept(table));
            assertEquals(SUCCESS_SERVER, use(player, true, ItemStack.EMPTY));
            said.append(told()).append('\n');
        }
        assertEquals("""
                This table keeps no lapis. Sneak-use lapis or a lapis block on it to stash up to a stack of 64
                This table keeps 1 lapis, room for 63 more, 2 more for a top-tier enchant
                This table keeps 3 lapis, room for 61 more, enough for 1 top-tier enchant
                This table keeps 9 lapis, room for 55 more, enough for 3 top-tier enchants, 1 lapis block worth
                This table keeps 18 lapis, room for 46 more, enough for 6 top-tier enchants, 2 lapis blocks worth
                This table keeps a full stack of lapis, enough for 21 top-tier enchants
                """, said.toString());
    }

    @Test
    void commandListenersGetTheRegistrationEarlyPhasesFirst() {
        // The dispatcher, context and selection that Port's relay passes on come straight from
        // this event.
        RegisterCommandsEvent e = new RegisterCommandsEvent(new CommandDispatcher<>(), Commands.CommandSelection.ALL, new CommandBuildContext() {});
        CommandRegistrationCallback.EVENT.register((dispatcher, context, selection) -> got.addAll(List.of(dispatcher, context, selection)));
        CommandRegistrationCallback.EVENT.register(id("late"), (dispatcher, context, selection) -> got.add("late"));
        CommandRegistrationCallback.EVENT.register(Event.DEFAULT_PHASE, (dispatcher, context, selection) -> got.add("default"));
        CommandRegistrationCallback.EVENT.register(id("early"), (dispatcher, context, selection) -> got.add("early"));
        NeoForge.EVENT_BUS.post(e);
        // Expects both named phases before the default phase, late ahead of early, then the
        // default phase's listeners in registration order.
        assertEquals(List.of("late", "early", e.getDispatcher(), e.getBuildContext(), e.getCommandSelection(), "default"), got);
    }

    @Test
    void firstResultOtherThanPassEndsTheUse() {
        UseBlockCallback.EVENT.register((who, world, hand, hit) -> hand == InteractionHand.OFF_HAND ? SUCCESS_SERVER : PASS);
        UseBlockCallback.EVENT.register((who, world, hand, hit) -> got.add(hand) ? PASS : null);
        // Main hand: the first listener passes and the second records the hand and passes, so
        // nothing is cancelled; off hand: the first returns SUCCESS_SERVER and the second never
        // runs, so no OFF_HAND is recorded.
        for (InteractionHand hand : InteractionHand.values())
            got.add(NeoForge.EVENT_BUS.post(new RightClickBlock(player, hand, new BlockHitResult(BlockPos.ZERO))).isCanceled());
        assertEquals(List.of(InteractionHand.MAIN_HAND, false, true), got);
    }

    @Test
    void listenersFillTheirOwnTab() {
        ResourceKey<CreativeModeTab> tab = new ResourceKey<>(id("tab"));
        CreativeModeTab.ItemDisplayParameters parameters = new CreativeModeTab.ItemDisplayParameters(true);
        CreativeModeTabEvents.modifyOutputEvent(tab).register(out -> {
            out.accept(STICK);
            out.accept(new ItemStack(BOOK, 2));
            // insertAfter puts the block and shard right after the stick, ahead of the books added
            // earlier.
            out.insertAfter(STICK, LAPIS_BLOCK, AMETHYST_SHARD);
            got.add(out.getContext());
        });
        assertEquals("[1 stick, 1 lapis_block, 1 amethyst_shard, 2 book]", MOD_BUS.post(new BuildCreativeModeTabContentsEvent(tab, parameters)).entries.toString());
        // A tab other than the one the listener was registered for gets no entries.
        assertEquals(List.of(), MOD_BUS.post(new BuildCreativeModeTabContentsEvent(new ResourceKey<>(id("other")), parameters)).entries);
        assertEquals(List.of(parameters), got);
    }

    @Test
    void attachmentsOnAHolder() {
        AttachmentType<Integer> type = create(id("n"), b -> b.persistent(Codec.INT).copyOnDeath());
        // Before any set, has is false and getOrElse returns the given default, 7.
        assertEquals(List.of(true, false, 7), List.of(type.copyOnDeath(), has(chest, type), getOrElse(chest, type, 7)));
        set(chest, type, 3);
        assertEquals(List.of(true, 3, 3), List.of(has(chest, type), get(chest, type), remove(chest, type)));
        set(chest, type, 4);
        // Setting null returns the previous value, 4, and removes the attachment.
        assertEquals(List.of(4, false), List.of(set(chest, type, null), has(chest, type)));
    }

    @Test
    void firstCustomElytraWins() {
        assertFalse(EntityElytraEvents.custom(player, true));
        EntityElytraEvents.CUSTOM.register((entity, tick) -> false);
        EntityElytraEvents.CUSTOM.register((entity, tick) -> tick);
        EntityElytraEvents.CUSTOM.register((entity, tick) -> !got.add(entity));
        // The true call stops at the second listener's true, so the third runs only in the false
        // call, where it records the player and returns false.
        assertEquals(List.of(true, false, player), List.of(EntityElytraEvents.custom(player, true), EntityElytraEvents.custom(player, false), got.get(0)));
    }

    @Test
    void openingDataReachesTheClientMenu() {
        // This client-side factory uses the decoded data as the container id, so the 42 checked
        // below shows the int went through the codec.
        ExtendedMenuType<AbstractContainerMenu, Integer> type = new ExtendedMenuType<>((id, inventory, data) -> new AbstractContainerMenu(null, data) {}, new StreamCodec<>() {
            public void encode(RegistryFriendlyByteBuf buf, Integer value) { buf.writeInt(value); }
            public Integer decode(RegistryFriendlyByteBuf buf) { return buf.readInt(); }
        });
        ExtendedMenuProvider.open(player, new ExtendedMenuProvider<Integer>() {
            public Integer getScreenOpeningData(ServerPlayer who) { return 42; }
            public AbstractContainerMenu createMenu(int id, Inventory inventory, Player who) { return new AbstractContainerMenu(type, id) {}; }
        }, type);
        assertEquals(42, player.clientMenu.containerId);
    }

    @Test
    void withCountCopies() {
        ItemStack stack = new ItemStack(STICK, 5);
        // withCount returns a 3-count stack and leaves the original at 5.
        assertEquals(List.of("3 stick", 5), List.of(Stacks.withCount(stack, 3).toString(), stack.getCount()));
    }
}
