/*
 * Wires the mod into NeoForge: setup adds relays that pass creative-tab building, block use and
 * command registration to the port's callback events. It then runs the common initializer and,
 * only on a client, the client relays and the client initializer.
 */
package com.renretra.lapiskeep.port;

import net.minecraft.world.InteractionResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/** Runs the mod's initializers and hands NeoForge's events to the port's callbacks. */
public final class Port {
    /**
     * Relays are added before the initializers run, and each one reads its callback list only when
     * its event fires, so callbacks registered during common or client setup are still reached.
     */
    public static void setup(IEventBus modBus, Dist dist, Runnable common, Runnable client) {
        modBus.addListener(BuildCreativeModeTabContentsEvent.class, CreativeModeTabEvents::build);
        NeoForge.EVENT_BUS.addListener(PlayerInteractEvent.RightClickBlock.class, Port::useBlock);
        NeoForge.EVENT_BUS.addListener(RegisterCommandsEvent.class, e -> CommandRegistrationCallback.EVENT.all()
                .forEach(l -> l.register(e.getDispatcher(), e.getBuildContext(), e.getCommandSelection())));
        common.run();
        // Client classes are named only in PortClient, so a server never loads them.
        if (dist.isClient()) {
            PortClient.setup(modBus);
            client.run();
        }
    }

    /**
     * Asks listeners in turn; the first non-PASS result cancels the event, becomes its result and
     * skips the rest, and if all pass the event is left untouched.
     */
    static void useBlock(PlayerInteractEvent.RightClickBlock e) {
        for (UseBlockCallback listener : UseBlockCallback.EVENT.all()) {
            InteractionResult result = listener.interact(e.getEntity(), e.getLevel(), e.getHand(), e.getHitVec());
            if (result != InteractionResult.PASS) {
                e.setCancellationResult(result);
                e.setCanceled(true);
                return;
            }
        }
    }
}
