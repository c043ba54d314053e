/*
 * Callback for HUD drawing; listeners registered in EVENT receive the graphics context and frame
 * delta tracker.
 */
package com.renretra.lapiskeep.port;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>();

    void onHudRender(GuiGraphics guiGraphics, DeltaTracker deltaTracker);
}
