// Stand-in for the game.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.Identifier;

public class Registry<T> {
    public final Map<Identifier, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        // A duplicate id silently replaces the entry here; the game's registry throws.
        registry.entries.put(id, value);
        return value;
    }
}
