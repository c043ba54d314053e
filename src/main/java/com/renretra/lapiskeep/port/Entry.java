/*
 * Passes the event bus and side to Port.setup, together with Lapiskeep's initializer and an empty
 * client initializer.
 */
package com.renretra.lapiskeep.port;

import com.renretra.lapiskeep.Lapiskeep;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(Lapiskeep.ID)
public final class Entry {
    public Entry(IEventBus bus, Dist dist) {
        Port.setup(bus, dist, () -> new Lapiskeep().onInitialize(), () -> {});
    }
}
