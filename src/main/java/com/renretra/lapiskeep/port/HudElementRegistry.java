/*
 * Each method only appends a deferred call, and nothing reaches the GUI until the stored consumers
 * are applied to the registration event in the order they were added.
 */
package com.renretra.lapiskeep.port;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.GuiLayer;

/** HUD elements, recorded as registrations to replay on {@code RegisterGuiLayersEvent}. */
public final class HudElementRegistry {
    static final List<Consumer<RegisterGuiLayersEvent>> LAYERS = new ArrayList<>();

    public static void addLast(Identifier id, GuiLayer element) {
        // Registers the element above every layer. The other two methods place it directly below
        // or above a named vanilla layer.
        LAYERS.add(e -> e.registerAboveAll(id, element));
    }

    public static void attachElementBefore(Identifier vanilla, Identifier id, GuiLayer element) {
        LAYERS.add(e -> e.registerBelow(vanilla, id, element));
    }

    public static void attachElementAfter(Identifier vanilla, Identifier id, GuiLayer element) {
        LAYERS.add(e -> e.registerAbove(vanilla, id, element));
    }
}
