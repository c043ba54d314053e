/*
 * Declares an event whose listeners decide, from the inventory, slot, direction and position,
 * whether a hotbar scroll is allowed.
 */
package com.renretra.lapiskeep.port;

import net.minecraft.world.entity.player.Inventory;

public final class ClientHotbarScrollEvents {
    public interface Allow {
        boolean allowScroll(Inventory inventory, int slot, int direction, double x, double y);
    }

    public static final Event<Allow> ALLOW = new Event<>();
}
