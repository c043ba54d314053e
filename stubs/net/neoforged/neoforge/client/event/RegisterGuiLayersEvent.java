// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import java.util.*;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.GuiLayer;

public class RegisterGuiLayersEvent extends Event {
    public final List<Identifier> order;
    public final Map<Identifier, GuiLayer> layers = new HashMap<>();

    public RegisterGuiLayersEvent(List<Identifier> vanilla) { order = new ArrayList<>(vanilla); }
    public void registerAboveAll(Identifier id, GuiLayer layer) { register(order.size(), id, layer); }
    public void registerBelow(Identifier other, Identifier id, GuiLayer layer) { register(order.indexOf(other), id, layer); }
    public void registerAbove(Identifier other, Identifier id, GuiLayer layer) { register(order.indexOf(other) + 1, id, layer); }

    private void register(int at, Identifier id, GuiLayer layer) {
        order.add(at, id);
        layers.put(id, layer);
    }
}
