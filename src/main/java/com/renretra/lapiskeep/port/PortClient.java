/*
 * Passes client-only NeoForge events to the port's client side: mod-bus registration events replay
 * what the HUD layer, key mapping and tooltip-factory registries collected, and game-bus events
 * for tooltips, HUD drawing, end-of-level drawing, logout and hotbar scrolling go to each listener
 * of the matching callback event.
 */
package com.renretra.lapiskeep.port;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/** The client side of {@link Port}: hands the client's events to the port's client callbacks and registries. */
final class PortClient {
    static void setup(IEventBus modBus) {
        modBus.addListener(RegisterGuiLayersEvent.class, e -> HudElementRegistry.LAYERS.forEach(layer -> layer.accept(e)));
        modBus.addListener(RegisterKeyMappingsEvent.class, e -> KeyMappingHelper.KEYS.forEach(e::register));
        modBus.addListener(RegisterClientTooltipComponentFactoriesEvent.class,
                e -> ClientTooltipComponentCallback.ENTRIES.forEach(entry -> register(e, entry)));
        IEventBus game = NeoForge.EVENT_BUS;
        game.addListener(ItemTooltipEvent.class, e -> ItemTooltipCallback.EVENT.all()
                .forEach(l -> l.getTooltip(e.getItemStack(), e.getContext(), e.getFlags(), e.getToolTip())));
        game.addListener(RenderGuiEvent.Post.class, e -> HudRenderCallback.EVENT.all()
                .forEach(l -> l.onHudRender(e.getGuiGraphics(), e.getPartialTick())));
        game.addListener(RenderLevelStageEvent.class, e -> {
            // Every stage but AFTER_LEVEL returns here, so LAST listeners are called only for
            // AFTER_LEVEL and all of them share one context.
            if (e.getStage() != RenderLevelStageEvent.Stage.AFTER_LEVEL) return;
            WorldRenderEvents.Context context = new WorldRenderEvents.Context(e.getPoseStack(), e.getCamera(),
                    Minecraft.getInstance().renderBuffers().bufferSource());
            WorldRenderEvents.LAST.all().forEach(l -> l.onLast(context));
        });
        // The connection and client are read from Minecraft's instance when logout fires, not
        // taken from the event.
        game.addListener(ClientPlayerNetworkEvent.LoggingOut.class, e -> ClientPlayConnectionEvents.DISCONNECT.all()
                .forEach(l -> l.onPlayDisconnect(Minecraft.getInstance().getConnection(), Minecraft.getInstance())));
        // Cancels the scroll when any ALLOW listener returns false; with no listeners allMatch is
        // true and the scroll goes on.
        game.addListener(InputEvent.MouseScrollingEvent.class, e -> {
            Inventory inventory = Minecraft.getInstance().player.getInventory();
            // Sign of the vertical delta: -2 gives -1, 1 gives 1, 0 gives 0.
            int direction = (int) Math.signum(e.getScrollDeltaY());
            // allMatch stops at the first refusal.
            e.setCanceled(!ClientHotbarScrollEvents.ALLOW.all().stream().allMatch(l -> l.allowScroll(inventory,
                    inventory.getSelectedSlot(), direction, e.getScrollDeltaX(), e.getScrollDeltaY())));
        });
    }

    /**
     * A generic method captures the entry's T, so its type and factory reach register as one
     * matching pair.
     */
    private static <T extends TooltipComponent> void register(RegisterClientTooltipComponentFactoriesEvent e,
            ClientTooltipComponentCallback.Entry<T> entry) {
        e.register(entry.type(), entry.factory());
    }
}
