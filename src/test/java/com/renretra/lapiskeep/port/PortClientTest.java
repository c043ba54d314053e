/*
 * Tests PortClient's relays through a client Entry built once on a private mod bus: each test
 * registers through a port registry or callback event, posts the matching NeoForge event on the
 * mod bus or the shared game bus, and checks what reached the event or the listener, recording
 * arguments in a per-test list.
 */
package com.renretra.lapiskeep.port;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;
import java.util.function.Function;

import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.GuiLayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import org.junit.jupiter.api.*;

class PortClientTest {
    /**
     * The game bus is NeoForge's static bus, shared with every other test class.
     */
    static final IEventBus MOD_BUS = BusBuilder.builder().build(), GAME_BUS = NeoForge.EVENT_BUS;
    final List<Object> got = new ArrayList<>();

    @BeforeAll
    static void construct() {
        // Built for CLIENT, so Port also runs PortClient.setup and its relays exist.
        new Entry(MOD_BUS, Dist.CLIENT);
    }

    static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("test", path);
    }

    @Test
    void hudLayersKeepTheirOrderAndPlace() {
        GuiLayer layer = (graphics, delta) -> {};
        HudElementRegistry.addLast(id("top"), layer);
        HudElementRegistry.attachElementBefore(id("hotbar"), id("below"), layer);
        HudElementRegistry.attachElementAfter(id("hotbar"), id("above"), layer);
        // The vanilla order is chat, hotbar, title: below goes just before hotbar, above just
        // after it, and top after everything.
        RegisterGuiLayersEvent e = MOD_BUS.post(new RegisterGuiLayersEvent(List.of(id("chat"), id("hotbar"), id("title"))));
        assertEquals(List.of(id("chat"), id("below"), id("hotbar"), id("above"), id("title"), id("top")), e.order);
        assertSame(layer, e.layers.get(id("top")));
    }

    @Test
    void hudRenderGetsGraphicsAndDelta() {
        RenderGuiEvent.Post e = new RenderGuiEvent.Post(new GuiGraphics(), new DeltaTracker() {});
        HudRenderCallback.EVENT.register((graphics, delta) -> got.addAll(List.of(graphics, delta)));
        GAME_BUS.post(e);
        // The listener gets the event's own graphics and partial tick.
        assertEquals(List.of(e.getGuiGraphics(), e.getPartialTick()), got);
    }

    @Test
    void keyMappingsAreRegistered() {
        KeyMapping key = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.test"));
        assertEquals(List.of(key), MOD_BUS.post(new RegisterKeyMappingsEvent()).mappings);
    }

    record Tip() implements TooltipComponent {}

    @Test
    void tooltipFactoriesAreRegisteredByClass() {
        Function<Tip, ClientTooltipComponent> factory = tip -> new ClientTooltipComponent() {};
        ClientTooltipComponentCallback.register(Tip.class, factory);
        assertSame(factory, MOD_BUS.post(new RegisterClientTooltipComponentFactoriesEvent()).factories.get(Tip.class));
    }

    @Test
    void tooltipListenersAddLines() {
        ItemTooltipCallback.EVENT.register((stack, context, flag, lines) -> lines.add(Component.literal("kept " + stack)));
        List<Component> lines = new ArrayList<>();
        GAME_BUS.post(new ItemTooltipEvent(new ItemStack(Items.BOOK), lines, new TooltipFlag() {}, new Item.TooltipContext() {}));
        // The listener's line lands in the list the test handed to the event.
        assertEquals("kept 1 book", lines.get(0).getString());
    }

    @Test
    void worldRenderLastAfterTheLevelOnly() {
        PoseStack pose = new PoseStack();
        Camera camera = new Camera();
        WorldRenderEvents.LAST.register(got::add);
        // Posts every stage, yet only one context is expected: the one from AFTER_LEVEL.
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) GAME_BUS.post(new RenderLevelStageEvent(stage, pose, camera));
        assertEquals(List.of(new WorldRenderEvents.Context(pose, camera, Minecraft.getInstance().renderBuffers().bufferSource())), got);
    }

    @Test
    void disconnectGetsListenerAndClient() {
        ClientPlayConnectionEvents.DISCONNECT.register((listener, client) -> got.addAll(List.of(listener, client)));
        GAME_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        // The listener and client must be the very objects Minecraft's instance returns.
        assertEquals(List.of(Minecraft.getInstance().getConnection(), Minecraft.getInstance()), got);
    }

    @Test
    void aRefusalStopsTheScroll() {
        // PortClient reads the player from Minecraft's instance when a scroll arrives, so one is
        // set first.
        Player player = Minecraft.getInstance().player = new Player(new Level(true), 0, 0, 0);
        ClientHotbarScrollEvents.ALLOW.register((inventory, slot, direction, x, y) -> got.add(List.of(slot, direction, x, y)) && y < 0);
        ClientHotbarScrollEvents.ALLOW.register((inventory, slot, direction, x, y) -> got.add(inventory));
        // Scrolling down by 2 gives direction -1 and both listeners allow it; scrolling up by 1
        // makes the first refuse, so the scroll is cancelled and the second never runs.
        assertFalse(GAME_BUS.post(new InputEvent.MouseScrollingEvent(0.5, -2)).isCanceled());
        assertTrue(GAME_BUS.post(new InputEvent.MouseScrollingEvent(0, 1)).isCanceled());
        // Slot 0 is selected, and the inventory appears only once, from the first scroll.
        assertEquals(List.of(List.of(0, -1, 0.5, -2.0), player.getInventory(), List.of(0, 1, 0.0, 1.0)), got);
    }
}
