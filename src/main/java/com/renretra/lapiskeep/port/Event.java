package com.renretra.lapiskeep.port;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

/**
 * Fabric's Event: listeners registered to any phase other than the default
 * one run before the default phase's listeners, each group in registration order.
 */
public final class Event<T> {
    public static final Identifier DEFAULT_PHASE = Identifier.fromNamespaceAndPath("fabric", "default");

    final List<T> early = new ArrayList<>();
    final List<T> normal = new ArrayList<>();

    public void register(T listener) {
        normal.add(listener);
    }

    /**
     * Any non-default phase counts as early, whatever its name.
     */
    public void register(Identifier phase, T listener) {
        (phase.equals(DEFAULT_PHASE) ? normal : early).add(listener);
    }

    /** Phase ordering is not tracked; see the class description. */
    public void addPhaseOrdering(Identifier first, Identifier second) {
    }

    List<T> all() {
        // A fresh list: early listeners first, then default ones, each group in registration
        // order.
        List<T> all = new ArrayList<>(early);
        all.addAll(normal);
        return all;
    }
}
