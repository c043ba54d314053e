/*
 * Records tooltip component factories in a static list so they can be registered later. register
 * only appends, so registering the same class twice keeps both entries.
 */
package com.renretra.lapiskeep.port;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

/** Tooltip component factories, collected by component class for registration. */
public final class ClientTooltipComponentCallback {
    /**
     * Pairs a component class with the function that builds the client tooltip from an instance of
     * that class.
     */
    record Entry<T extends TooltipComponent>(Class<T> type,
                                             Function<T, ? extends ClientTooltipComponent> factory) {
    }

    static final List<Entry<?>> ENTRIES = new ArrayList<>();

    public static <T extends TooltipComponent> void register(Class<T> type,
            Function<T, ? extends ClientTooltipComponent> factory) {
        ENTRIES.add(new Entry<>(type, factory));
    }
}
