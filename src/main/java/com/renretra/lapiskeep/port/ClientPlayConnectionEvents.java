/*
 * Declares an event whose listeners receive the client packet listener and the game instance when
 * a play connection disconnects.
 */
package com.renretra.lapiskeep.port;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;

public final class ClientPlayConnectionEvents {
    public interface Disconnect {
        void onPlayDisconnect(ClientPacketListener packetListener, Minecraft minecraft);
    }

    public static final Event<Disconnect> DISCONNECT = new Event<>();
}
