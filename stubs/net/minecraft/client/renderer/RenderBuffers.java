// Stand-in for the game.
package net.minecraft.client.renderer;

public class RenderBuffers {
    private final MultiBufferSource bufferSource = new MultiBufferSource() {};

    public MultiBufferSource bufferSource() { return bufferSource; }
}
