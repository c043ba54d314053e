/*
 * Declares the LAST event, whose listeners receive one Context record bundling the pose stack,
 * camera and buffer source for drawing.
 */
package com.renretra.lapiskeep.port;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;

public final class WorldRenderEvents {
    public static final Event<Last> LAST = new Event<>();

    public interface Last {
        void onLast(Context context);
    }

    public record Context(
        PoseStack matrixStack,
        Camera camera,
        MultiBufferSource consumers
    ) {
    }
}
