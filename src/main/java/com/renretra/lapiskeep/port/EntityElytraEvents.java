/*
 * Polls each listener registered in CUSTOM on whether an entity uses a custom elytra; if none is
 * registered or none says yes, the answer is false.
 */
package com.renretra.lapiskeep.port;

import net.minecraft.world.entity.LivingEntity;

public final class EntityElytraEvents {
    public static final Event<Custom> CUSTOM = new Event<>();

    public static boolean custom(LivingEntity entity, boolean tickElytra) {
        for (Custom event : CUSTOM.all()) {
            // Stops at the first true, so later listeners are not asked.
            if (event.useCustomElytra(entity, tickElytra)) {
                return true;
            }
        }

        return false;
    }

    public interface Custom {
        boolean useCustomElytra(LivingEntity entity, boolean tickElytra);
    }
}
