// Stand-in for the game.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player player;
    private final ClientPacketListener connection = new ClientPacketListener();
    private final RenderBuffers renderBuffers = new RenderBuffers();

    public static Minecraft getInstance() { return INSTANCE; }
    /**
     * Never null in this stub; the game returns null when not connected.
     */
    public ClientPacketListener getConnection() { return connection; }
    public RenderBuffers renderBuffers() { return renderBuffers; }
}
