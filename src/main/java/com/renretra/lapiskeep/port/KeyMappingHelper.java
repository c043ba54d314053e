package com.renretra.lapiskeep.port;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;

/** Fabric's KeyBindingHelper: collects key mappings for registration and returns each one. */
public final class KeyMappingHelper {
    static final List<KeyMapping> KEYS = new ArrayList<>();

    /**
     * Returns the same instance, so callers can keep it once it is registered.
     */
    public static KeyMapping registerKeyMapping(KeyMapping key) {
        KEYS.add(key);
        return key;
    }
}
